/*
 * Connects each view in the pay dialog layout to its field on a PayDialogFragement by looking it
 * up by id through ButterKnife's Finder. Clicks on four of those views are routed to the target's
 * click method through debouncing listeners. bind returns an InnerUnbinder that keeps the four
 * clickable views. Its unbind nulls every field that bind set and detaches those listeners, and
 * calling unbind a second time throws.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

/**
 * Typed on T so a subclass of PayDialogFragement can reuse the same bindings; the direct field
 * assignments require the fragment's bound fields to be visible from this package, which is why
 * they are package-private there.
 */
public class PayDialogFragement$$ViewBinder<T extends PayDialogFragement> implements ViewBinder<T> {
  /**
   * source is what Finder searches, here the Dialog passed to ButterKnife.bind in onCreateDialog;
   * findRequiredView throws when an id is absent, and the quoted text names the field or method in
   * that error, so a layout missing any of these ids fails at bind time instead of leaving a null
   * field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_payTvTitle, "field 'dialog_payTvTitle'");
    // castView casts the found view to the field's declared type, so changing a field's type in
    // the fragment without changing the matching view in the layout makes binding fail here.
    target.dialog_payTvTitle = finder.castView(view, R.id.dialog_payTvTitle, "field 'dialog_payTvTitle'");
    view = finder.findRequiredView(source, R.id.dialog_payTvDescribe, "field 'dialog_payTvDescribe'");
    target.dialog_payTvDescribe = finder.castView(view, R.id.dialog_payTvDescribe, "field 'dialog_payTvDescribe'");
    view = finder.findRequiredView(source, R.id.dialog_payLlSmallandWholeCaseLayout, "field 'dialog_payLlSmallandWholeCaseLayout'");
    target.dialog_payLlSmallandWholeCaseLayout = finder.castView(view, R.id.dialog_payLlSmallandWholeCaseLayout, "field 'dialog_payLlSmallandWholeCaseLayout'");
    view = finder.findRequiredView(source, R.id.dialog_payLlEmailLayout, "field 'dialog_payLlEmailLayout' and method 'click'");
    target.dialog_payLlEmailLayout = finder.castView(view, R.id.dialog_payLlEmailLayout, "field 'dialog_payLlEmailLayout'");
    // Clickable views are also kept in the unbinder because their listeners must be removed on
    // unbind, after the target's fields have been nulled.
    unbinder.emailLayoutView = view;
    // Every listener forwards to the same click method, which branches on the view id; the
    // debouncing base class suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_payTvEmail, "field 'dialog_payTvEmail'");
    target.dialog_payTvEmail = finder.castView(view, R.id.dialog_payTvEmail, "field 'dialog_payTvEmail'");
    view = finder.findRequiredView(source, R.id.dialog_payLlPriceLayout1, "field 'dialog_payLlPriceLayout1'");
    target.dialog_payLlPriceLayout1 = finder.castView(view, R.id.dialog_payLlPriceLayout1, "field 'dialog_payLlPriceLayout1'");
    view = finder.findRequiredView(source, R.id.dialog_payLlPriceLayout2, "field 'dialog_payLlPriceLayout2'");
    target.dialog_payLlPriceLayout2 = finder.castView(view, R.id.dialog_payLlPriceLayout2, "field 'dialog_payLlPriceLayout2'");
    view = finder.findRequiredView(source, R.id.dialog_payLlBalance, "field 'dialog_payLlBalance'");
    target.dialog_payLlBalance = finder.castView(view, R.id.dialog_payLlBalance, "field 'dialog_payLlBalance'");
    view = finder.findRequiredView(source, R.id.dialog_payTvDiscount, "field 'dialog_payTvDiscount'");
    target.dialog_payTvDiscount = finder.castView(view, R.id.dialog_payTvDiscount, "field 'dialog_payTvDiscount'");
    view = finder.findRequiredView(source, R.id.dialog_payTvPrice1, "field 'dialog_payTvPrice1'");
    target.dialog_payTvPrice1 = finder.castView(view, R.id.dialog_payTvPrice1, "field 'dialog_payTvPrice1'");
    view = finder.findRequiredView(source, R.id.dialog_payTvPrice, "field 'dialog_payTvPrice'");
    target.dialog_payTvPrice = finder.castView(view, R.id.dialog_payTvPrice, "field 'dialog_payTvPrice'");
    view = finder.findRequiredView(source, R.id.dialog_payTvBalance, "field 'dialog_payTvBalance'");
    target.dialog_payTvBalance = finder.castView(view, R.id.dialog_payTvBalance, "field 'dialog_payTvBalance'");
    view = finder.findRequiredView(source, R.id.dialog_payLlBecomeLayout, "field 'dialog_payLlBecomeLayout'");
    target.dialog_payLlBecomeLayout = finder.castView(view, R.id.dialog_payLlBecomeLayout, "field 'dialog_payLlBecomeLayout'");
    view = finder.findRequiredView(source, R.id.dialog_payRvWholeCase, "field 'dialog_payRvWholeCase'");
    target.dialog_payRvWholeCase = finder.castView(view, R.id.dialog_payRvWholeCase, "field 'dialog_payRvWholeCase'");
    view = finder.findRequiredView(source, R.id.dialog_payTvExplain, "field 'dialog_payTvExplain'");
    target.dialog_payTvExplain = finder.castView(view, R.id.dialog_payTvExplain, "field 'dialog_payTvExplain'");
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult' and method 'click'");
    target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    unbinder.bottomResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_paySV, "field 'dialog_paySV'");
    target.dialog_paySV = finder.castView(view, R.id.dialog_paySV, "field 'dialog_paySV'");
    // These two views have no field in the fragment, only the click handler, so the unbinder holds
    // the only reference needed to detach their listeners later.
    view = finder.findRequiredView(source, R.id.dialog_payRlCloce, "method 'click'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_payView, "method 'click'");
    unbinder.payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook that a subclass binder can override to return an InnerUnbinder subclass that also clears
   * its own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind so it can null the fragment's view fields; removing the
   * listeners also releases the anonymous classes that capture target.
   */
  protected static class InnerUnbinder<T extends PayDialogFragement> implements Unbinder {
    private T target;

    View emailLayoutView;

    View bottomResultView;

    View closeView;

    View payView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard always runs: target is nulled after the first call, so a second unbind
     * throws IllegalStateException instead of touching a stale fragment.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the order of bind, removing each clickable view's listener beside its field so no
     * later tap can reach click(View) on a fragment whose fields are already null.
     */
    protected void unbind(T target) {
      target.dialog_payTvTitle = null;
      target.dialog_payTvDescribe = null;
      target.dialog_payLlSmallandWholeCaseLayout = null;
      emailLayoutView.setOnClickListener(null);
      target.dialog_payLlEmailLayout = null;
      target.dialog_payTvEmail = null;
      target.dialog_payLlPriceLayout1 = null;
      target.dialog_payLlPriceLayout2 = null;
      target.dialog_payLlBalance = null;
      target.dialog_payTvDiscount = null;
      target.dialog_payTvPrice1 = null;
      target.dialog_payTvPrice = null;
      target.dialog_payTvBalance = null;
      target.dialog_payLlBecomeLayout = null;
      target.dialog_payRvWholeCase = null;
      target.dialog_payTvExplain = null;
      bottomResultView.setOnClickListener(null);
      target.bottom_tvResult = null;
      target.dialog_paySV = null;
      closeView.setOnClickListener(null);
      payView.setOnClickListener(null);
    }
  }
}
