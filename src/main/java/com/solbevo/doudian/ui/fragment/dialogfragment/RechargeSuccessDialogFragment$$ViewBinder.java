/*
 * Binds the recharge dialog's views to the fragment's fields and routes two clickable views to its
 * click method. It returns an unbinder that later clears those fields and listeners. bind looks up
 * each required view by id in the source and casts it into the matching field. It also stores the
 * two clickable views in the unbinder so unbind can detach their listeners later. unbind works
 * once; a second call throws.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.risenumber.RiseNumberTextView;

public class RechargeSuccessDialogFragment$$ViewBinder<T extends RechargeSuccessDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own InnerUnbinder
    // that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from the source, so
    // every id bound here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.dialog_recharge_successTvTitle, "field 'dialog_recharge_successTvTitle'");
    target.dialog_recharge_successTvTitle = finder.castView(view, R.id.dialog_recharge_successTvTitle, "field 'dialog_recharge_successTvTitle'");
    view = finder.findRequiredView(source, R.id.dialog_recharge_successTvExpirationDate, "field 'dialog_recharge_successTvExpirationDate'");
    target.dialog_recharge_successTvExpirationDate = finder.castView(view, R.id.dialog_recharge_successTvExpirationDate, "field 'dialog_recharge_successTvExpirationDate'");
    view = finder.findRequiredView(source, R.id.dialog_recharge_successLlDateLayout, "field 'dialog_recharge_successLlDateLayout'");
    target.dialog_recharge_successLlDateLayout = finder.castView(view, R.id.dialog_recharge_successLlDateLayout, "field 'dialog_recharge_successLlDateLayout'");
    view = finder.findRequiredView(source, R.id.dialog_recharge_successTvDate, "field 'dialog_recharge_successTvDate'");
    target.dialog_recharge_successTvDate = finder.castView(view, R.id.dialog_recharge_successTvDate, "field 'dialog_recharge_successTvDate'");
    view = finder.findRequiredView(source, R.id.dialog_recharge_successTvPrice, "field 'dialog_recharge_successTvPrice'");
    target.dialog_recharge_successTvPrice = finder.castView(view, R.id.dialog_recharge_successTvPrice, "field 'dialog_recharge_successTvPrice'");
    view = finder.findRequiredView(source, R.id.dialog_recharge_successTvCurrent_amount, "field 'dialog_recharge_successTvCurrent_amount'");
    target.dialog_recharge_successTvCurrent_amount = finder.castView(view, R.id.dialog_recharge_successTvCurrent_amount, "field 'dialog_recharge_successTvCurrent_amount'");
    // This view is both a field and a click target, so besides the field it is kept in the
    // unbinder for removing its listener.
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult' and method 'click'");
    target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    unbinder.bottomTvResultView = view;
    // The debouncing listener ignores a repeat tap until the first one has been handled, so a
    // quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The close area has no field; only its listener is wired, and the unbinder keeps the view
    // solely to remove that listener.
    view = finder.findRequiredView(source, R.id.dialog_recharge_successRlCloces, "method 'click'");
    unbinder.closeView = view;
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

  protected static class InnerUnbinder<T extends RechargeSuccessDialogFragment> implements Unbinder {
    private T target;

    View bottomTvResultView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears every field set in bind and detaches both click listeners so the views no longer call
     * into the fragment.
     */
    protected void unbind(T target) {
      target.dialog_recharge_successTvTitle = null;
      target.dialog_recharge_successTvExpirationDate = null;
      target.dialog_recharge_successLlDateLayout = null;
      target.dialog_recharge_successTvDate = null;
      target.dialog_recharge_successTvPrice = null;
      target.dialog_recharge_successTvCurrent_amount = null;
      bottomTvResultView.setOnClickListener(null);
      target.bottom_tvResult = null;
      closeView.setOnClickListener(null);
    }
  }
}
