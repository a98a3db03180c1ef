/*
 * Fills the five view fields of a FindAdapter.ViewHolder from a view tree and clears them again on
 * request. bind looks up each id through the Finder as a required view, casts it to the field's
 * type and hands back an unbinder that holds the target until unbind nulls the same five fields.
 */
package com.solbevo.doudian.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class FindAdapter$ViewHolder$$ViewBinder<T extends FindAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field-name string is what the Finder uses to identify this field when the lookup or the
    // cast cannot be completed.
    view = finder.findRequiredView(source, R.id.ll_item_find, "field 'll_item_find'");
    target.ll_item_find = finder.castView(view, R.id.ll_item_find, "field 'll_item_find'");
    view = finder.findRequiredView(source, R.id.iv_item_find_image, "field 'iv_item_find_image'");
    target.iv_item_find_image = finder.castView(view, R.id.iv_item_find_image, "field 'iv_item_find_image'");
    view = finder.findRequiredView(source, R.id.iv_item_find_newimage, "field 'iv_item_find_newimage'");
    target.iv_item_find_newimage = finder.castView(view, R.id.iv_item_find_newimage, "field 'iv_item_find_newimage'");
    view = finder.findRequiredView(source, R.id.tv_item_find_title, "field 'tv_item_find_title'");
    target.tv_item_find_title = finder.castView(view, R.id.tv_item_find_title, "field 'tv_item_find_title'");
    view = finder.findRequiredView(source, R.id.tv_item_find_content, "field 'tv_item_find_content'");
    target.tv_item_find_content = finder.castView(view, R.id.tv_item_find_content, "field 'tv_item_find_content'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the target reference from bind until the first unbind call, after which it is null.
   */
  protected static class InnerUnbinder<T extends FindAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because target was set to null after the first one, so the
      // fields are released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields assigned in bind, so the holder keeps no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.ll_item_find = null;
      target.iv_item_find_image = null;
      target.iv_item_find_newimage = null;
      target.tv_item_find_title = null;
      target.tv_item_find_content = null;
    }
  }
}
