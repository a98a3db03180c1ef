/*
 * Wires UpdateDatumActivity's annotated fields to views found by id in the source, and routes
 * clicks on three of those views to the activity's click method. bind looks up each required view
 * and casts it into the target field. For each clickable view it also records the view in the
 * InnerUnbinder and installs a debouncing listener. The returned InnerUnbinder later detaches
 * those listeners and nulls every field, and it can be used only once.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class UpdateDatumActivity$$ViewBinder<T extends UpdateDatumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
     // The unbinder is created first so each clickable view can be recorded in it as soon as it is
     // found; createUnbinder is protected so a subclass can return its own InnerUnbinder.
     InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description string when the id is absent from source, so a
    // layout missing any of these six ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult' and method 'click'");
    target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    unbinder.view2131296318 = view;
    // A DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap on save calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_datum_ivHeadImage, "field 'mUdate_datum_ivHeadImage' and method 'click'");
    target.mUdate_datum_ivHeadImage = finder.castView(view, R.id.update_datum_ivHeadImage, "field 'mUdate_datum_ivHeadImage'");
    unbinder.view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Name, email and position have no click handler, so only the field is set and no view is kept
    // in the unbinder.
    view = finder.findRequiredView(source, R.id.update_datum_etName, "field 'mUpdate_datum_etName'");
    target.mUpdate_datum_etName = finder.castView(view, R.id.update_datum_etName, "field 'mUpdate_datum_etName'");
    view = finder.findRequiredView(source, R.id.update_datum_etPhone, "field 'update_datum_etPhone' and method 'click'");
    target.update_datum_etPhone = finder.castView(view, R.id.update_datum_etPhone, "field 'update_datum_etPhone'");
    unbinder.view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_datum_etEmail, "field 'mUpdate_datum_etEmail'");
    target.mUpdate_datum_etEmail = finder.castView(view, R.id.update_datum_etEmail, "field 'mUpdate_datum_etEmail'");
    view = finder.findRequiredView(source, R.id.update_datum_etPosi, "field 'mUpdate_datum_etPosi'");
    target.mUpdate_datum_etPosi = finder.castView(view, R.id.update_datum_etPosi, "field 'mUpdate_datum_etPosi'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
     return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the three clickable views so unbind can detach their listeners even
   * though the activity fields are nulled during unbind.
   */
  protected static class InnerUnbinder<T extends UpdateDatumActivity> implements Unbinder {
    private T target;

    View view2131296318;

    View view2131296974;

    View view2131296972;

    protected InnerUnbinder(T target) {
       this.target = target;
    }

    @Override
    public final void unbind() {
       // target doubles as the bound flag: it becomes null after the first unbind, so a second
       // call throws instead of touching cleared fields.
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
       target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed before the fields are nulled, so the views stop holding the
      // anonymous listeners that reference the activity.
      view2131296318.setOnClickListener(null);
      target.bottom_tvResult = null;
      view2131296974.setOnClickListener(null);
      target.mUdate_datum_ivHeadImage = null;
      target.mUpdate_datum_etName = null;
      view2131296972.setOnClickListener(null);
      target.update_datum_etPhone = null;
      target.mUpdate_datum_etEmail = null;
      target.mUpdate_datum_etPosi = null;
    }
  }
}
