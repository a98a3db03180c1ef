/*
 * Binds the views of CollectionStrictSelectionFragment. Each id is resolved with findRequiredView,
 * which fails with the given description if the layout lacks it, and the view is then cast into
 * the matching field. The no-data button is wired to the fragment's click method through a
 * debouncing listener. The returned unbinder may run once: it detaches that listener and nulls all
 * bound fields, and calling it again throws.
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
public class CollectionStrictSelectionFragment$$ViewBinder<T extends CollectionStrictSelectionFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Built before any lookup so the click view can be stored on it during binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
        view = finder.findRequiredView(source, R.id.data_layout, "field 'data_layout'");
        target.data_layout = finder.castView(view, R.id.data_layout, "field 'data_layout'");
        view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
        // Declared as plain View in the fragment, so no cast is done.
        target.nodata_layout = view;
        view = finder.findRequiredView(source, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
        target.nodata_layoutIvImage = finder.castView(view, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
        view = finder.findRequiredView(source, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
        target.nodata_layoutTvTitle = finder.castView(view, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
        // Here a single view serves both as a field and as the click source.
        view = finder.findRequiredView(source, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick' and method 'click'");
        target.nodata_layoutTvclick = finder.castView(view, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick'");
        // A separate reference, so the listener can be cleared regardless of the fragment field.
        unbinder.nodata_layoutTvclickView = view;
        // The debouncing listener skips clicks until its posted re-enable has run, so a rapid
        // double tap yields one click call.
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
     * Overridable factory so subclass binders can supply their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CollectionStrictSelectionFragment> implements Unbinder {
        /**
         * Nulled once unbinding is done, which marks this unbinder as used.
         */
        private T target;
        View nodata_layoutTvclickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind fails here because target is already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The listener is detached before its field is nulled. Afterwards all bound fields are
         * null, and fragment code must not use them.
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
