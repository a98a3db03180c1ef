/*
 * Binds the name, phone and email inputs and the bottom result text of the card editor onto the
 * activity's fields, and sends taps on that text to click(View) through a debouncing listener. The
 * returned InnerUnbinder keeps the tapped view so it can detach the listener later, and it nulls
 * the four fields on unbind. findRequiredView fails if any id is missing from the layout.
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

public class EditBBusinessCardActivity$$ViewBinder<T extends EditBBusinessCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_bbusiness_card_etName, "field 'mSettled_etName'");
    target.mSettled_etName = finder.castView(view, R.id.edit_bbusiness_card_etName, "field 'mSettled_etName'");
    view = finder.findRequiredView(source, R.id.edit_bbusiness_card_etPhone, "field 'mSettled_etPhone'");
    target.mSettled_etPhone = finder.castView(view, R.id.edit_bbusiness_card_etPhone, "field 'mSettled_etPhone'");
    view = finder.findRequiredView(source, R.id.edit_bbusiness_card_etEmail, "field 'mSettled_etEmail'");
    target.mSettled_etEmail = finder.castView(view, R.id.edit_bbusiness_card_etEmail, "field 'mSettled_etEmail'");
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult' and method 'click'");
    target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    // The unbinder keeps its own reference, so it can still clear the listener after
    // target.bottom_tvResult has been nulled.
    unbinder.bottomTvResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends EditBBusinessCardActivity> implements Unbinder {
    private T target;

    View bottomTvResultView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing twice, because the target is nulled at the
      // end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSettled_etName = null;
      target.mSettled_etPhone = null;
      target.mSettled_etEmail = null;

      // This uses the view held by the unbinder, not the target field, so it does not depend on
      // the order of the assignments around it.
      bottomTvResultView.setOnClickListener(null);
      target.bottom_tvResult = null;
    }
  }
}
