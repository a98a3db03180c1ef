/*
 * Binds a RegisterTwoFragment to views found in a source and forwards clicks to it. bind looks up
 * each required view by id, casts three of them into the target's fields, and attaches a
 * debouncing click listener that calls target.click on the send-code and login views. The returned
 * InnerUnbinder keeps those two clicked views so that unbind can detach their listeners and null
 * the target's fields. It can be called only once, because a second call throws.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.VerificationCodeInput;

public class RegisterTwoFragment$$ViewBinder<T extends RegisterTwoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clicked view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.register_two_tvPhone, "field 'mRegister_two_tvPhone'");
    target.mRegister_two_tvPhone = finder.castView(view, R.id.register_two_tvPhone, "field 'mRegister_two_tvPhone'");
    // The same found view is both stored in the field and given a listener, so its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.register_two_tvSendCode, "field 'mRegister_two_tvSendCode' and method 'click'");
    target.mRegister_two_tvSendCode = finder.castView(view, R.id.register_two_tvSendCode, "field 'mRegister_two_tvSendCode'");
    unbinder.view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_two_icvCode, "field 'mRegister_two_icvCode'");
    target.mRegister_two_icvCode = finder.castView(view, R.id.register_two_icvCode, "field 'mRegister_two_icvCode'");
    // Only a listener is attached here, because the target has no field for this view.
    view = finder.findRequiredView(source, R.id.register_two_tvLogin, "method 'click'");
    unbinder.view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterTwoFragment> implements Unbinder {
    private T target;

    View view2131296814;

    View view2131296812;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the already-unbound flag: it is cleared after the first call, so any
      // later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same fields and listeners that bind set, leaving the views themselves without
     * click handlers.
     */
    protected void unbind(T target) {
      target.mRegister_two_tvPhone = null;
      view2131296814.setOnClickListener(null);
      target.mRegister_two_tvSendCode = null;
      target.mRegister_two_icvCode = null;
      view2131296812.setOnClickListener(null);
    }
  }
}
