/*
 * Looks up the row's CheckBox by id in the given source, stores it in the holder's item_lable_tvCb
 * field, and returns an unbinder that later sets that field back to null. The unbinder keeps its
 * holder only until the first unbind call, after which a further call throws.
 */
package com.solbevo.doudian.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class LableAdapter$ViewHolder$$ViewBinder<T extends LableAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming this field when the id is absent, rather
    // than returning null.
    view = finder.findRequiredView(source, R.id.item_lable_tvCb, "field 'item_lable_tvCb'");
    target.item_lable_tvCb = finder.castView(view, R.id.item_lable_tvCb, "field 'item_lable_tvCb'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LableAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.item_lable_tvCb = null;
    }
  }
}
