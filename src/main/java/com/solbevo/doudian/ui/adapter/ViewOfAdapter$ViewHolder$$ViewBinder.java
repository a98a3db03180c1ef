/*
 * Binds the single image view of a ViewOfAdapter.ViewHolder by resource ID and returns an Unbinder
 * that clears it. The view is required, so the Finder lookup fails if it is missing. The
 * InnerUnbinder keeps the target until unbind sets the field to null. A second unbind then throws
 * IllegalStateException.
 */
package com.solbevo.doudian.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class ViewOfAdapter$ViewHolder$$ViewBinder<T extends ViewOfAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_view_of_IvImage, "field 'item_view_of_IvImage'");
    target.item_view_of_IvImage = finder.castView(view, R.id.item_view_of_IvImage, "field 'item_view_of_IvImage'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ViewOfAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.item_view_of_IvImage = null;
    }
  }
}
