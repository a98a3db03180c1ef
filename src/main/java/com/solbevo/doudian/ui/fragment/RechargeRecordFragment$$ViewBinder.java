/*
 * Finds each view that RechargeRecordFragment needs in the given source, stores it in the matching
 * field, and returns an unbinder that nulls those same fields. The fields are usable only between
 * bind and unbind, and each unbinder clears them once.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

@SuppressWarnings("ALL")
public class RechargeRecordFragment$$ViewBinder<T extends RechargeRecordFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent, and uses the quoted description in the message;
    // nodata_layout is a plain View, so it needs no cast.
    View view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
    target.nodata_layout = view;
    view = finder.findRequiredView(source, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    // castView converts the found view to the field's declared type and reports the same
    // description if the types disagree.
    target.nodata_layoutTvTitle = finder.castView(view, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    view = finder.findRequiredView(source, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick'");
    target.nodata_layoutTvclick = finder.castView(view, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick'");
    view = finder.findRequiredView(source, R.id.mXRecylcerView, "field 'mXRecylcerView'");
    target.mXRecylcerView = finder.castView(view, R.id.mXRecylcerView, "field 'mXRecylcerView'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RechargeRecordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled at the end, so a second unbind call fails here and the fragment is not
      // touched again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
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
