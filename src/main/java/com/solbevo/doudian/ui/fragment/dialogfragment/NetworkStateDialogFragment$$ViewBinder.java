/*
 * Routes clicks on the network dialog's cancel and continue views into target.click through
 * debounced listeners. No fields are assigned, so the returned unbinder only keeps both views so
 * it can remove their listeners. Calling unbind a second time throws IllegalStateException.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class NetworkStateDialogFragment$$ViewBinder<T extends com.solbevo.doudian.ui.fragment.dialogfragment.NetworkStateDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Only a listener is attached here, and the view reference is kept in the unbinder alone.
    view = finder.findRequiredView(source, R.id.dialog_network_stateTvCancel, "method 'click'");
    unbinder.dialogNetworkStateTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_network_stateTvContinue, "method 'click'");
    unbinder.dialogNetworkStateTvContinueView = view;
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

  protected static class InnerUnbinder<T extends com.solbevo.doudian.ui.fragment.dialogfragment.NetworkStateDialogFragment> implements Unbinder {
    private T target;

    View dialogNetworkStateTvCancelView;

    View dialogNetworkStateTvContinueView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a repeat call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      dialogNetworkStateTvCancelView.setOnClickListener(null);
      dialogNetworkStateTvContinueView.setOnClickListener(null);
    }
  }
}
