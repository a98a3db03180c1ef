/*
 * Binds nine views of a FindFragment by id into its fields and sets click listeners on three of
 * them, each forwarding to the fragment's click(View). The returned InnerUnbinder keeps those
 * three clicked views so that unbind can remove their listeners as well as null the fields. It
 * must be called only once. find_rl_search gets a listener but no field, so the unbinder holds the
 * only reference to it.
 */
package com.solbevo.doudian.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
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
 * Besides the fields, it wires clicks on fl_find, find_rl_search and nodata_layoutTvclick to the fragment's click(View).
 */
public class FindFragment$$ViewBinder<T extends FindFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clicked view can be stored on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'data_layout'");
    target.data_layout = finder.castView(view, R.id.data_layout, "field 'data_layout'");
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
    target.nodata_layout = view;
    view = finder.findRequiredView(source, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
    target.nodata_layoutIvImage = finder.castView(view, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
    view = finder.findRequiredView(source, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    target.nodata_layoutTvTitle = finder.castView(view, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    // The description names both the field and the method because this view serves both; it
    // appears in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick' and method 'click'");
    target.nodata_layoutTvclick = finder.castView(view, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick'");
    // The raw view is kept on the unbinder rather than read back from target, so its listener can
    // still be removed after the target's fields are nulled.
    unbinder.nodataLayoutTvclickView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive before the main thread
    // re-enables it. p0 is the tapped view, which click uses to tell the three sources apart by
    // id.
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
    view = finder.findRequiredView(source, R.id.fl_find, "field 'fl_find' and method 'click'");
    target.fl_find = finder.castView(view, R.id.fl_find, "field 'fl_find'");
    unbinder.flFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Only a listener is needed here, so this view is never cast or stored on the target.
    view = finder.findRequiredView(source, R.id.find_rl_search, "method 'click'");
    unbinder.findRlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the three views that received listeners, which are needed again in
   * unbind.
   */
  protected static class InnerUnbinder<T extends FindFragment> implements Unbinder {
    private T target;

    View flFindView;

    View findRlSearchView;

    View nodataLayoutTvclickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call reaches this exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the three stored views, which bind always sets, because
      // findRequiredView throws instead of returning null.
      target.tv_title = null;
      target.data_layout = null;
      target.nodata_layout = null;
      target.nodata_layoutIvImage = null;
      target.nodata_layoutTvTitle = null;
      target.nodata_layoutTvclick = null;
      target.mXRecylcerView = null;
      target.mSwipeRefreshLayout = null;
      flFindView.setOnClickListener(null);
      target.fl_find = null;
      findRlSearchView.setOnClickListener(null);
      nodataLayoutTvclickView.setOnClickListener(null);
    }
  }
}
