/*
 * Connects the renewal dialog's views and click handling, and returns an object that undoes the
 * connection. bind looks up each required view by id in the source and stores the result, price
 * text and package list views in the target's fields. Clicks on the result button and the back
 * button both go through debounced listeners into target.click. The returned InnerUnbinder keeps
 * the two clickable views so that unbind can remove their listeners and null the target's fields.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class MembershipRenewalDialogFragment$$ViewBinder<T extends com.solbevo.doudian.ui.fragment.dialogfragment.MembershipRenewalDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source, and the description string names
    // the binding that was expected.
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult' and method 'click'");
    target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    // Kept in the unbinder so that unbind can detach this listener later.
    unbinder.bottomTvResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_membership_renewalTvPrice, "field 'dialog_membership_renewalTvPrice'");
    target.dialog_membership_renewalTvPrice = finder.castView(view, R.id.dialog_membership_renewalTvPrice, "field 'dialog_membership_renewalTvPrice'");
    view = finder.findRequiredView(source, R.id.dialog_membership_renewal_rvBalanceList, "field 'dialog_membership_renewal_rvBalanceList'");
    target.dialog_membership_renewal_rvBalanceList = finder.castView(view, R.id.dialog_membership_renewal_rvBalanceList, "field 'dialog_membership_renewal_rvBalanceList'");
    // The back view has no field in the target and only gets a listener, so the unbinder holds the
    // only reference to it.
    view = finder.findRequiredView(source, R.id.dialog_membership_renewal_back, "method 'click'");
    unbinder.dialogMembershipRenewalBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.solbevo.doudian.ui.fragment.dialogfragment.MembershipRenewalDialogFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View bottomTvResultView;

    View dialogMembershipRenewalBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, because the views' listeners and fields have already been
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      bottomTvResultView.setOnClickListener(null);
      target.bottom_tvResult = null;
      target.dialog_membership_renewalTvPrice = null;
      target.dialog_membership_renewal_rvBalanceList = null;
      dialogMembershipRenewalBackView.setOnClickListener(null);
    }
  }
}
