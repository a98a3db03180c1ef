/*
 * Connects AboutActivity's layout to its field and click handler. bind looks up the version text
 * view and stores it on the target, then finds the two tappable views and sends their debounced
 * clicks to target.click. The returned InnerUnbinder holds the two tappable views so that unbind
 * can later detach their listeners and clear the target field. unbind may run only once.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each tappable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.about_tvVersionCode, "field 'mAbout_tvVersionCode'");
    target.mAbout_tvVersionCode = finder.castView(view, R.id.about_tvVersionCode, "field 'mAbout_tvVersionCode'");
    view = finder.findRequiredView(source, R.id.about_tvFwxy, "method 'click'");
    unbinder.fwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_tvGghp, "method 'click'");
    unbinder.gghpView = view;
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
   * Keeps the target and the two tappable views until unbind. Because target is set to null after
   * the first call, a second unbind throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    private T target;

    View fwxyView;

    View gghpView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mAbout_tvVersionCode = null;
      fwxyView.setOnClickListener(null);
      gghpView.setOnClickListener(null);
    }
  }
}
