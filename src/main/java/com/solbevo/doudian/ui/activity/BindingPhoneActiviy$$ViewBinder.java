/*
 * Wires BindingPhoneActiviy's two input fields, code request button, error line and save button to
 * the activity's fields. Debounced clicks on the request and save buttons go to target.click.
 * Every view is looked up with findRequiredView, so the layout must contain all five ids. The
 * returned InnerUnbinder keeps the two clickable views so that unbind can drop their listeners and
 * null all five fields. unbind works once, and a repeat call throws IllegalStateException.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class BindingPhoneActiviy$$ViewBinder<T extends BindingPhoneActiviy> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.binding_phone_EtPhone, "field 'binding_phone_EtPhone'");
    target.binding_phone_EtPhone = finder.castView(view, R.id.binding_phone_EtPhone, "field 'binding_phone_EtPhone'");
    view = finder.findRequiredView(source, R.id.binding_phone_EtVerificationCode, "field 'binding_phone_EtVerificationCode'");
    target.binding_phone_EtVerificationCode = finder.castView(view, R.id.binding_phone_EtVerificationCode, "field 'binding_phone_EtVerificationCode'");
    view = finder.findRequiredView(source, R.id.binding_phone_TvGetVerificationCode, "field 'binding_phone_TvGetVerificationCode' and method 'click'");
    target.binding_phone_TvGetVerificationCode = finder.castView(view, R.id.binding_phone_TvGetVerificationCode, "field 'binding_phone_TvGetVerificationCode'");
    // Kept on the unbinder so that unbind can remove this listener without going through the
    // activity's field.
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.binding_phone_TvCodeError, "field 'binding_phone_TvCodeError'");
    target.binding_phone_TvCodeError = finder.castView(view, R.id.binding_phone_TvCodeError, "field 'binding_phone_TvCodeError'");
    view = finder.findRequiredView(source, R.id.binding_phone_TvSave, "field 'binding_phone_TvSave' and method 'click'");
    target.binding_phone_TvSave = finder.castView(view, R.id.binding_phone_TvSave, "field 'binding_phone_TvSave'");
    // Same pattern as the request button: unbind removes the save view's listener through this
    // reference.
    unbinder.saveView = view;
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
   * Holds the target until the first unbind. Setting it to null afterwards is what makes a second
   * unbind throw.
   */
  protected static class InnerUnbinder<T extends BindingPhoneActiviy> implements Unbinder {
    private T target;

    View getCodeView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners from the stored views and nulls every bound field, so the activity no
     * longer reaches these views after unbinding.
     */
    protected void unbind(T target) {
      target.binding_phone_EtPhone = null;
      target.binding_phone_EtVerificationCode = null;
      getCodeView.setOnClickListener(null);
      target.binding_phone_TvGetVerificationCode = null;
      target.binding_phone_TvCodeError = null;
      saveView.setOnClickListener(null);
      target.binding_phone_TvSave = null;
    }
  }
}
