/*
 * Binds the progress bar and web view of the service agreement screen onto the activity's fields,
 * and returns an unbinder that clears them again. bind finds each view in the source by resource
 * id and casts it into the field it names. It then hands back the InnerUnbinder that
 * createUnbinder built for the same target.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class ServiceAgreementActivity$$ViewBinder<T extends com.solbevo.doudian.ui.activity.ServiceAgreementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the layout lacks this id, so a missing view is caught at
    // bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.service_agreementPb, "field 'service_agreementPb'");
    target.service_agreementPb = finder.castView(view, R.id.service_agreementPb, "field 'service_agreementPb'");
    view = finder.findRequiredView(source, R.id.service_agreementWv, "field 'service_agreementWv'");
    target.service_agreementWv = finder.castView(view, R.id.service_agreementWv, "field 'service_agreementWv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.solbevo.doudian.ui.activity.ServiceAgreementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Works once per binder: the target is nulled below, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.service_agreementPb = null;
      target.service_agreementWv = null;
    }
  }
}
