/*
 * Connects BuySuccessDialogFragment's view fields and its click handler to the views of a dialog
 * layout, and undoes that later. bind looks up each view by id in the source, casts it into the
 * matching field on the target, and routes the three clickable ids to target.click. It returns an
 * InnerUnbinder that holds the target and those three clickable views. Calling unbind on it once
 * nulls the fields and removes the listeners, and a second call throws.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

/**
 * T is bounded by the fragment class, so a subclass of the fragment can use this binder too. The
 * fields it writes are assigned directly, so they cannot be private on the target.
 */
public class BuySuccessDialogFragment$$ViewBinder<T extends com.solbevo.doudian.ui.fragment.dialogfragment.BuySuccessDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the source has no view with this id, and the quoted text names
    // the field in the message. castView then casts to the field's declared type, so a layout view
    // of the wrong class also fails here, before any later field is set.
    view = finder.findRequiredView(source, R.id.dialog_buy_successTvTitle, "field 'dialog_buy_successTvTitle'");
    target.dialog_buy_successTvTitle = finder.castView(view, R.id.dialog_buy_successTvTitle, "field 'dialog_buy_successTvTitle'");
    view = finder.findRequiredView(source, R.id.dialog_buy_successTvText1, "field 'dialog_buy_successTvText1'");
    target.dialog_buy_successTvText1 = finder.castView(view, R.id.dialog_buy_successTvText1, "field 'dialog_buy_successTvText1'");
    view = finder.findRequiredView(source, R.id.dialog_buy_successTvText2, "field 'dialog_buy_successTvText2'");
    target.dialog_buy_successTvText2 = finder.castView(view, R.id.dialog_buy_successTvText2, "field 'dialog_buy_successTvText2'");
    view = finder.findRequiredView(source, R.id.dialog_buy_successTvCode, "field 'dialog_buy_successTvCode'");
    target.dialog_buy_successTvCode = finder.castView(view, R.id.dialog_buy_successTvCode, "field 'dialog_buy_successTvCode'");
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult' and method 'click'");
    target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    // Kept so that unbind can clear this listener after the field on the target has been nulled.
    unbinder.bottomTvResultView = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread handles its
    // next message, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_buy_successTvCode1, "field 'dialog_buy_successTvCode1'");
    target.dialog_buy_successTvCode1 = finder.castView(view, R.id.dialog_buy_successTvCode1, "field 'dialog_buy_successTvCode1'");
    view = finder.findRequiredView(source, R.id.dialog_buy_successTvCode2, "field 'dialog_buy_successTvCode2'");
    target.dialog_buy_successTvCode2 = finder.castView(view, R.id.dialog_buy_successTvCode2, "field 'dialog_buy_successTvCode2'");
    view = finder.findRequiredView(source, R.id.dialog_buy_successTvContent1, "field 'dialog_buy_successTvContent1'");
    target.dialog_buy_successTvContent1 = finder.castView(view, R.id.dialog_buy_successTvContent1, "field 'dialog_buy_successTvContent1'");
    view = finder.findRequiredView(source, R.id.dialog_buy_successTvContent2, "field 'dialog_buy_successTvContent2'");
    target.dialog_buy_successTvContent2 = finder.castView(view, R.id.dialog_buy_successTvContent2, "field 'dialog_buy_successTvContent2'");
    view = finder.findRequiredView(source, R.id.dialog_buy_successRlShare, "field 'dialog_buy_successRlShare' and method 'click'");
    target.dialog_buy_successRlShare = finder.castView(view, R.id.dialog_buy_successRlShare, "field 'dialog_buy_successRlShare'");
    unbinder.dialogBuySuccessRlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_buy_successTvDescribe, "field 'dialog_buy_successTvDescribe'");
    target.dialog_buy_successTvDescribe = finder.castView(view, R.id.dialog_buy_successTvDescribe, "field 'dialog_buy_successTvDescribe'");
    // The close view has no field on the target. The unbinder's reference is the only one kept,
    // and it is used only to remove the listener later.
    view = finder.findRequiredView(source, R.id.dialog_buy_successRlClose, "method 'click'");
    unbinder.dialogBuySuccessRlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * bindings in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.solbevo.doudian.ui.fragment.dialogfragment.BuySuccessDialogFragment> implements Unbinder {
    private T target;

    View bottomTvResultView;

    View dialogBuySuccessRlShareView;

    View dialogBuySuccessRlCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // fails at once instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialog_buy_successTvTitle = null;
      target.dialog_buy_successTvText1 = null;
      target.dialog_buy_successTvText2 = null;
      target.dialog_buy_successTvCode = null;
      // The listeners capture the target, so removing them stops the views from holding on to the
      // fragment after its fields are released.
      bottomTvResultView.setOnClickListener(null);
      target.bottom_tvResult = null;
      target.dialog_buy_successTvCode1 = null;
      target.dialog_buy_successTvCode2 = null;
      target.dialog_buy_successTvContent1 = null;
      target.dialog_buy_successTvContent2 = null;
      dialogBuySuccessRlShareView.setOnClickListener(null);
      target.dialog_buy_successRlShare = null;
      target.dialog_buy_successTvDescribe = null;
      dialogBuySuccessRlCloseView.setOnClickListener(null);
    }
  }
}
