/*
 * Connects a RegisterSuccessActivity's fields to views found in source and sends clicks on the
 * bottom button and on the code text to the activity's click method. The returned InnerUnbinder
 * keeps both clicked views so unbind can detach their listeners and null the bound fields.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class RegisterSuccessActivity$$ViewBinder<T extends com.solbevo.doudian.ui.activity.RegisterSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This view is both stored in a field and given a click listener, so its lookup message names
    // both uses.
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'mBottom_tvResult' and method 'click'");
    target.mBottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'mBottom_tvResult'");
    unbinder.bottomTvResultView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_success_llSuccess, "field 'mRegister_success_llSuccess'");
    target.mRegister_success_llSuccess = finder.castView(view, R.id.register_success_llSuccess, "field 'mRegister_success_llSuccess'");
    view = finder.findRequiredView(source, R.id.register_success_llCodeSuccess, "field 'mRegister_success_llCodeSuccess'");
    target.mRegister_success_llCodeSuccess = finder.castView(view, R.id.register_success_llCodeSuccess, "field 'mRegister_success_llCodeSuccess'");
    view = finder.findRequiredView(source, R.id.register_success_TvInvitation_code_text, "field 'register_success_TvInvitation_code_text'");
    target.register_success_TvInvitation_code_text = finder.castView(view, R.id.register_success_TvInvitation_code_text, "field 'register_success_TvInvitation_code_text'");
    // This view is only clicked, never stored on the target, so the unbinder holds the only
    // reference to it.
    view = finder.findRequiredView(source, R.id.register_success_tvCode, "method 'click'");
    unbinder.tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target until unbind; a null target means bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends com.solbevo.doudian.ui.activity.RegisterSuccessActivity> implements Unbinder {
    private T target;

    View bottomTvResultView;

    View tvCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws instead of repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are detached through the saved views, since tvCodeView has no target field.
      bottomTvResultView.setOnClickListener(null);
      target.mBottom_tvResult = null;
      target.mRegister_success_llSuccess = null;
      target.mRegister_success_llCodeSuccess = null;
      target.register_success_TvInvitation_code_text = null;
      tvCodeView.setOnClickListener(null);
    }
  }
}
