/*
 * Binds the views of CollectionInfoTheShopFragment. Each id is looked up in the source with
 * findRequiredView, which fails with the given description when the view is absent. The view is
 * then cast and stored in the fragment's field. The no-data button also gets a debouncing click
 * listener that forwards to the fragment's click method. bind returns an unbinder that may be used
 * once: it removes that listener and nulls every bound field, and a second call throws.
 */
package com.solbevo.doudian.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;

@SuppressWarnings("ResourceType")
public class CollectionInfoTheShopFragment$$ViewBinder<T extends CollectionInfoTheShopFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so the clickable view can be recorded on it during binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
        view = finder.findRequiredView(source, R.id.data_layout, "field 'data_layout'");
        target.data_layout = finder.castView(view, R.id.data_layout, "field 'data_layout'");
        view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
        // The field is declared as a plain View, so no cast is needed.
        target.nodata_layout = view;
        view = finder.findRequiredView(source, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
        target.nodata_layoutIvImage = finder.castView(view, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
        view = finder.findRequiredView(source, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
        target.nodata_layoutTvTitle = finder.castView(view, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
        // This view is both a bound field and the click source, as its description says.
        view = finder.findRequiredView(source, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick' and method 'click'");
        target.nodata_layoutTvclick = finder.castView(view, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick'");
        // Kept apart from the fragment field so unbind can still reach the view to clear its
        // listener.
        unbinder.nodata_layoutTvclickView = view;
        // Butter Knife's debouncing listener ignores further clicks until its posted re-enable
        // runs, so a quick double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mXRecylcerView, "field 'mXRecylcerView'");
        target.mXRecylcerView = finder.castView(view, R.id.mXRecylcerView, "field 'mXRecylcerView'");
        view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CollectionInfoTheShopFragment> implements Unbinder {
        /**
         * Set to null after unbinding; the null check in unbind uses it as the already-unbound
         * flag.
         */
        private T target;
        View nodata_layoutTvclickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The click listener is removed before its field is cleared. After this every bound field
         * of the fragment is null, so fragment code must not touch them.
         */
        protected void unbind(T target) {
            target.rl_title = null;
            target.data_layout = null;
            target.nodata_layout = null;
            target.nodata_layoutIvImage = null;
            target.nodata_layoutTvTitle = null;
            nodata_layoutTvclickView.setOnClickListener(null);
            target.nodata_layoutTvclick = null;
            target.mXRecylcerView = null;
            target.mSwipeRefreshLayout = null;
        }
    }
}
