/*
 * Finds the ImageView with the head-image id in the source view, assigns it to the holder's
 * item_pay_sample_head_imageIvImage field, and hands back an unbinder that clears that field
 * again. Each unbinder may unbind only once.
 */
package com.solbevo.doudian.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class PaySampleHeadImageAdapter$ViewHolder$$ViewBinder<T extends PaySampleHeadImageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_pay_sample_head_imageIvImage, "field 'item_pay_sample_head_imageIvImage'");
    target.item_pay_sample_head_imageIvImage = finder.castView(view, R.id.item_pay_sample_head_imageIvImage, "field 'item_pay_sample_head_imageIvImage'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PaySampleHeadImageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the holder reference makes the null check above throw on any repeated unbind
      // call.
      target = null;
    }

    protected void unbind(T target) {
      target.item_pay_sample_head_imageIvImage = null;
    }
  }
}
