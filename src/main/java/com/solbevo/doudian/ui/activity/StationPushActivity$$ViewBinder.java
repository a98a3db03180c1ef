/*
 * Connects StationPushActivity's five views to their fields and later clears them. bind looks up
 * each id as a required view, so a layout missing any of them fails during bind with the quoted
 * field name in the message. The empty-state container is stored as a plain View, while the others
 * are cast to their declared field types. The returned unbinder holds the target until unbind
 * nulls all five fields and drops it; calling unbind again throws IllegalStateException.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class StationPushActivity$$ViewBinder<T extends StationPushActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
    // No cast is needed because nodata_layout is declared as a plain View.
    target.nodata_layout = view;
    view = finder.findRequiredView(source, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    target.nodata_layoutTvTitle = finder.castView(view, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    view = finder.findRequiredView(source, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick'");
    target.nodata_layoutTvclick = finder.castView(view, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick'");
    view = finder.findRequiredView(source, R.id.mXRecylcerView, "field 'mXRecylcerView'");
    target.mXRecylcerView = finder.castView(view, R.id.mXRecylcerView, "field 'mXRecylcerView'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StationPushActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target makes the unbinder single-use.
      target = null;
    }

    protected void unbind(T target) {
      target.nodata_layout = null;
      target.nodata_layoutTvTitle = null;
      target.nodata_layoutTvclick = null;
      target.mXRecylcerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
