/*
 * Wires the views of the settlement application form onto the activity's fields and connects three
 * of them to the activity's click method. bind looks up each view by resource id and casts it into
 * its field. For the two radio buttons and the submit text, it also sets a debouncing click
 * listener that calls target.click with the clicked view. It keeps those three views in the
 * unbinder, so that unbind can detach their listeners and then null every field.
 */
package com.solbevo.doudian.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class SettledActivity$$ViewBinder<T extends com.solbevo.doudian.ui.activity.SettledActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.settled_etName, "field 'mSettled_etName'");
    target.mSettled_etName = finder.castView(view, R.id.settled_etName, "field 'mSettled_etName'");
    view = finder.findRequiredView(source, R.id.settled_etCompany, "field 'mSettled_etCompany'");
    target.mSettled_etCompany = finder.castView(view, R.id.settled_etCompany, "field 'mSettled_etCompany'");
    view = finder.findRequiredView(source, R.id.settled_etPhone, "field 'mSettled_etPhone'");
    target.mSettled_etPhone = finder.castView(view, R.id.settled_etPhone, "field 'mSettled_etPhone'");
    view = finder.findRequiredView(source, R.id.settled_etEmail, "field 'mSettled_etEmail'");
    target.mSettled_etEmail = finder.castView(view, R.id.settled_etEmail, "field 'mSettled_etEmail'");
    view = finder.findRequiredView(source, R.id.settled_etZs, "field 'mSettled_etZs'");
    target.mSettled_etZs = finder.castView(view, R.id.settled_etZs, "field 'mSettled_etZs'");
    view = finder.findRequiredView(source, R.id.settled_rdp, "field 'mSettled_rdp'");
    target.mSettled_rdp = finder.castView(view, R.id.settled_rdp, "field 'mSettled_rdp'");
    // The description names both the field and the method, so a failure message shows what the
    // view was needed for.
    view = finder.findRequiredView(source, R.id.settled_rboYf, "field 'mSettled_rboYf' and method 'click'");
    target.mSettled_rboYf = finder.castView(view, R.id.settled_rboYf, "field 'mSettled_rboYf'");
    // The view is kept so unbind can remove this listener even after the target's field has been
    // nulled.
    unbinder.view2131296881 = view;
    // The debouncing base class drops a repeat click that arrives before the first one has been
    // handled, so each tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settled_rboXt, "field 'mSettled_rboXt' and method 'click'");
    target.mSettled_rboXt = finder.castView(view, R.id.settled_rboXt, "field 'mSettled_rboXt'");
    unbinder.view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settled_rvLableList, "field 'mSettled_rvLableList'");
    target.mSettled_rvLableList = finder.castView(view, R.id.settled_rvLableList, "field 'mSettled_rvLableList'");
    // The submit text is both a bound field and a click source, handled like the radio buttons
    // above.
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult' and method 'click'");
    target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    unbinder.view2131296318 = view;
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

  protected static class InnerUnbinder<T extends com.solbevo.doudian.ui.activity.SettledActivity> implements Unbinder {
    private T target;

    View view2131296881;

    View view2131296880;

    View view2131296318;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the target reference is cleared right after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the fields, so they still work
     * once a field is nulled; fields without a click handler are only nulled.
     */
    protected void unbind(T target) {
      target.mSettled_etName = null;
      target.mSettled_etCompany = null;
      target.mSettled_etPhone = null;
      target.mSettled_etEmail = null;
      target.mSettled_etZs = null;
      target.mSettled_rdp = null;
      view2131296881.setOnClickListener(null);
      target.mSettled_rboYf = null;
      view2131296880.setOnClickListener(null);
      target.mSettled_rboXt = null;
      target.mSettled_rvLableList = null;
      view2131296318.setOnClickListener(null);
      target.bottom_tvResult = null;
    }
  }
}
