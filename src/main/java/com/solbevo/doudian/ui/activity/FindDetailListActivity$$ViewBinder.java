/*
 * Fills the list screen's view fields and keeps the refresh button so its listener can be removed
 * later. nodata_layout is assigned without a cast because its field is a plain View, while every
 * other view is cast to its field type. Unbind nulls the seven fields, detaches the listener and
 * may run only once.
 */
package com.solbevo.doudian.ui.activity;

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

/**
 * Binds the data and no-data layouts, their children, the list and the refresh layout, and wires
 * the 立即刷新 click to click(View). Every id must exist in the layout.
 */
public class FindDetailListActivity$$ViewBinder<T extends FindDetailListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.data_layout, "field 'data_layout'");
    target.data_layout = finder.castView(view, R.id.data_layout, "field 'data_layout'");
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
    // No castView is needed here, since the field type is View.
    target.nodata_layout = view;
    view = finder.findRequiredView(source, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
    target.nodata_layoutIvImage = finder.castView(view, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
    view = finder.findRequiredView(source, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    target.nodata_layoutTvTitle = finder.castView(view, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    view = finder.findRequiredView(source, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick' and method 'click'");
    target.nodata_layoutTvclick = finder.castView(view, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick'");
    // The unbinder keeps this view because the target field is nulled before the listener is
    // cleared.
    unbinder.nodataLayoutTvclickView = view;
    // DebouncingOnClickListener folds rapid repeated taps into one click(View) call.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs. A null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends FindDetailListActivity> implements Unbinder {
    private T target;

    View nodataLayoutTvclickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.data_layout = null;
      target.nodata_layout = null;
      target.nodata_layoutIvImage = null;
      target.nodata_layoutTvTitle = null;
      target.nodata_layoutTvclick = null;
      target.mXRecylcerView = null;
      target.mSwipeRefreshLayout = null;
      // This works even though target.nodata_layoutTvclick is already null, because it uses the
      // unbinder's own reference.
      nodataLayoutTvclickView.setOnClickListener(null);
    }
  }
}
