/*
 * Wires the recharge dialog's seven view fields from a view source and later clears them. bind
 * looks up each id through the Finder as a required view, casts it to the field's type and stores
 * it on the target, then returns an unbinder that holds that target. Calling unbind nulls the same
 * seven fields, so bind must run after the views exist, and unbind can run only once.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class RechargeDialogFragment$$ViewBinder<T extends RechargeDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, but it is returned only after all seven fields are
    // set; a required view that is absent makes the lookup fail before that return.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_recharge_back, "field 'dialog_recharge_back'");
    target.dialog_recharge_back = finder.castView(view, R.id.dialog_recharge_back, "field 'dialog_recharge_back'");
    view = finder.findRequiredView(source, R.id.dialog_recharge_rvBalanceList, "field 'dialog_recharge_rvBalanceList'");
    target.dialog_recharge_rvBalanceList = finder.castView(view, R.id.dialog_recharge_rvBalanceList, "field 'dialog_recharge_rvBalanceList'");
    view = finder.findRequiredView(source, R.id.dialog_recharge_rlZfbLayout, "field 'dialog_recharge_rlZfbLayout'");
    target.dialog_recharge_rlZfbLayout = finder.castView(view, R.id.dialog_recharge_rlZfbLayout, "field 'dialog_recharge_rlZfbLayout'");
    view = finder.findRequiredView(source, R.id.dialog_recharge_rlWxLayout, "field 'dialog_recharge_rlWxLayout'");
    target.dialog_recharge_rlWxLayout = finder.castView(view, R.id.dialog_recharge_rlWxLayout, "field 'dialog_recharge_rlWxLayout'");
    view = finder.findRequiredView(source, R.id.dialog_recharge_cbZfb, "field 'dialog_recharge_cbZfb'");
    target.dialog_recharge_cbZfb = finder.castView(view, R.id.dialog_recharge_cbZfb, "field 'dialog_recharge_cbZfb'");
    view = finder.findRequiredView(source, R.id.dialog_recharge_cbWx, "field 'dialog_recharge_cbWx'");
    target.dialog_recharge_cbWx = finder.castView(view, R.id.dialog_recharge_cbWx, "field 'dialog_recharge_cbWx'");
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RechargeDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the field reset is what makes a second unbind call throw instead of
      // silently repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialog_recharge_back = null;
      target.dialog_recharge_rvBalanceList = null;
      target.dialog_recharge_rlZfbLayout = null;
      target.dialog_recharge_rlWxLayout = null;
      target.dialog_recharge_cbZfb = null;
      target.dialog_recharge_cbWx = null;
      target.bottom_tvResult = null;
    }
  }
}
