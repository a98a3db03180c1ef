/*
 * Binds the title and content TextViews of one earnest-money row by resource id into an
 * EarnestMoneyAdapter.ViewHolder's fields and returns an InnerUnbinder that later sets both back
 * to null; that unbinder can be used once.
 */
package com.solbevo.doudian.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class EarnestMoneyAdapter$ViewHolder$$ViewBinder<T extends EarnestMoneyAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups and keeps the holder until unbind clears it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.earnest_money_tvTitle, "field 'earnest_money_tvTitle'");
        target.earnest_money_tvTitle = finder.castView(view, R.id.earnest_money_tvTitle, "field 'earnest_money_tvTitle'");
        view = finder.findRequiredView(source, R.id.earnest_money_tvContent, "field 'earnest_money_tvContent'");
        target.earnest_money_tvContent = finder.castView(view, R.id.earnest_money_tvContent, "field 'earnest_money_tvContent'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends EarnestMoneyAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated unbind throws, because the first call already set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clearing both fields lets the holder drop its references to the row's views.
         */
        protected void unbind(T target) {
            target.earnest_money_tvTitle = null;
            target.earnest_money_tvContent = null;
        }
    }
}
