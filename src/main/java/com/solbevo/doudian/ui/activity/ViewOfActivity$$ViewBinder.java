/*
 * Binds the two views ViewOfActivity reads, the picture RecyclerView and the count TextView, by
 * resource id into its fields, and returns an InnerUnbinder that later sets both fields back to
 * null. bind must run before the activity touches those fields, and the returned unbinder may be
 * used only once.
 */
package com.solbevo.doudian.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class ViewOfActivity$$ViewBinder<T extends ViewOfActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made first and keeps a reference to the target until unbind clears it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.view_of_RvViewList, "field 'mView_of_RvViewList'");
        target.mView_of_RvViewList = finder.castView(view, R.id.view_of_RvViewList, "field 'mView_of_RvViewList'");
        view = finder.findRequiredView(source, R.id.view_of_TvViewListCount, "field 'mView_of_TvViewListCount'");
        target.mView_of_TvViewListCount = finder.castView(view, R.id.view_of_TvViewListCount, "field 'mView_of_TvViewListCount'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ViewOfActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mView_of_RvViewList = null;
            target.mView_of_TvViewListCount = null;
        }
    }
}
