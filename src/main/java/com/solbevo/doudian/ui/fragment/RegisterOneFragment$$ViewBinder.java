/*
 * Binds RegisterOneFragment's views by id and sends clicks on the get-code view and the agreement
 * text to its click method. The returned unbinder keeps both clickable views so it can detach
 * their listeners, nulls the target's fields, and works only once.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

@SuppressWarnings("ALL")
public class RegisterOneFragment$$ViewBinder<T extends RegisterOneFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single lookup serves both the field and the click handler, so the description names both.
    // The view is also kept on the unbinder so its listener can be removed later.
    View view = finder.findRequiredView(source, R.id.register_one_tvText, "field 'mRegister_one_tvText' and method 'click'");
    target.mRegister_one_tvText = finder.castView(view, R.id.register_one_tvText, "field 'mRegister_one_tvText'");
    unbinder.agreementView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.register_one_tvPhoneText, "field 'register_one_tvPhoneText'");
    target.register_one_tvPhoneText = finder.castView(view, R.id.register_one_tvPhoneText, "field 'register_one_tvPhoneText'");
    view = finder.findRequiredView(source, R.id.register_one_etPhone, "field 'mRegister_one_etPhone'");
    target.mRegister_one_etPhone = finder.castView(view, R.id.register_one_etPhone, "field 'mRegister_one_etPhone'");
    // The get-code view is bound only for its click and has no field on the target, so the
    // unbinder is the only holder of it.
    view = finder.findRequiredView(source, R.id.register_one_tvGetCode, "method 'click'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterOneFragment> implements Unbinder {
    private T target;

    View agreementView;

    View getCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed from the stored views because clearing the fields alone would leave
      // both handlers still referencing the target.
      agreementView.setOnClickListener(null);
      target.mRegister_one_tvText = null;
      target.register_one_tvPhoneText = null;
      target.mRegister_one_etPhone = null;
      getCodeView.setOnClickListener(null);
    }
  }
}
