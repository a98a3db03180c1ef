/*
 * Connects the views of an InfoTheShopFragment's layout to its fields, and later clears them. bind
 * looks up each id in source through the Finder, casts the view to the field's type and assigns
 * it. It also wires the no-data action text to the fragment's click method. The InnerUnbinder it
 * returns keeps that clickable view, so unbind can detach its listener and null every bound field.
 * bind must run before the fragment uses these fields, and unbind may run only once after it.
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

public class InfoTheShopFragment$$ViewBinder<T extends InfoTheShopFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable view can be recorded on it while binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing, so a layout without any one of these views
    // stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'data_layout'");
    target.data_layout = finder.castView(view, R.id.data_layout, "field 'data_layout'");
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    target.nodata_layout = view;
    view = finder.findRequiredView(source, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
    target.nodata_layoutIvImage = finder.castView(view, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
    view = finder.findRequiredView(source, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    target.nodata_layoutTvTitle = finder.castView(view, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    view = finder.findRequiredView(source, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick' and method 'click'");
    target.nodata_layoutTvclick = finder.castView(view, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick'");
    // Kept on the unbinder only so unbind can remove the listener; the fragment field itself is
    // nulled separately.
    unbinder.nodataLayoutTvclickView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, then forwards
    // each accepted tap to target.click.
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
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InfoTheShopFragment> implements Unbinder {
    private T target;

    View nodataLayoutTvclickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of reaching the bound fields through a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_title = null;
      target.data_layout = null;
      target.nodata_layout = null;
      target.nodata_layoutIvImage = null;
      target.nodata_layoutTvTitle = null;
      // Clearing the listener stops the view from holding the anonymous listener, which holds the
      // fragment.
      nodataLayoutTvclickView.setOnClickListener(null);
      target.nodata_layoutTvclick = null;
      target.mXRecylcerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
