/*
 * Connects a RechargeAmountAdapter.ViewHolder to the views of one inflated recharge row, and later
 * releases them. bind looks up each of the seven view ids in the source, casts the view to the
 * type of the matching holder field and stores it there. It then returns the unbinder made by
 * createUnbinder, which keeps the holder until unbind sets the same seven fields back to null.
 */
package com.solbevo.doudian.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.customtextview.RotateTextView;

public class RechargeAmountAdapter$ViewHolder$$ViewBinder<T extends RechargeAmountAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups but returned only after every field is set, so if a required view
    // is missing the lookup throws and no unbinder reaches the caller.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field and is used in the error raised when the id is absent from
    // the row or the view has another type.
    view = finder.findRequiredView(source, R.id.recharge_amount_tvAmount, "field 'recharge_amount_tvAmount'");
    target.recharge_amount_tvAmount = finder.castView(view, R.id.recharge_amount_tvAmount, "field 'recharge_amount_tvAmount'");
    view = finder.findRequiredView(source, R.id.recharge_amount_tvPrice2, "field 'recharge_amount_tvPrice2'");
    target.recharge_amount_tvPrice2 = finder.castView(view, R.id.recharge_amount_tvPrice2, "field 'recharge_amount_tvPrice2'");
    view = finder.findRequiredView(source, R.id.recharge_amount_tvDYSY, "field 'recharge_amount_tvDYSY'");
    target.recharge_amount_tvDYSY = finder.castView(view, R.id.recharge_amount_tvDYSY, "field 'recharge_amount_tvDYSY'");
    view = finder.findRequiredView(source, R.id.recharge_amount_ivRed_tuijian, "field 'recharge_amount_ivRed_tuijian'");
    target.recharge_amount_ivRed_tuijian = finder.castView(view, R.id.recharge_amount_ivRed_tuijian, "field 'recharge_amount_ivRed_tuijian'");
    view = finder.findRequiredView(source, R.id.recharge_amount_rl, "field 'recharge_amount_rl'");
    target.recharge_amount_rl = finder.castView(view, R.id.recharge_amount_rl, "field 'recharge_amount_rl'");
    view = finder.findRequiredView(source, R.id.recharge_amount_RtvDiscount, "field 'recharge_amount_RtvDiscount'");
    target.recharge_amount_RtvDiscount = finder.castView(view, R.id.recharge_amount_RtvDiscount, "field 'recharge_amount_RtvDiscount'");
    view = finder.findRequiredView(source, R.id.recharge_amount_RlDiscount, "field 'recharge_amount_RlDiscount'");
    target.recharge_amount_RlDiscount = finder.castView(view, R.id.recharge_amount_RlDiscount, "field 'recharge_amount_RlDiscount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RechargeAmountAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so a second unbind on the same unbinder fails here
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigns so the holder no longer keeps the row's views; any
     * field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.recharge_amount_tvAmount = null;
      target.recharge_amount_tvPrice2 = null;
      target.recharge_amount_tvDYSY = null;
      target.recharge_amount_ivRed_tuijian = null;
      target.recharge_amount_rl = null;
      target.recharge_amount_RtvDiscount = null;
      target.recharge_amount_RlDiscount = null;
    }
  }
}
