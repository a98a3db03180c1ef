/*
 * Binds the settings screen's views for Butter Knife by looking up four required views, storing
 * two of them in the activity's fields and giving all four a click listener that forwards to the
 * activity's click method. The returned unbinder keeps those four views so their listeners and the
 * two fields can be cleared later. It can be used only once, because a second unbind call throws.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class SystemSettingsActivity$$ViewBinder<T extends SystemSettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult' and method 'click'");
    target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    // This view is kept so that unbind can later detach its listener.
    unbinder.bottomTvResultView = view;
    // Butter Knife's debouncing listener drops quick repeat clicks before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is bound to a field only and gets no listener, so the unbinder does not keep it.
    view = finder.findRequiredView(source, R.id.system_settings_tvClearCache, "field 'mSystem_settings_tvClearCache'");
    target.mSystem_settings_tvClearCache = finder.castView(view, R.id.system_settings_tvClearCache, "field 'mSystem_settings_tvClearCache'");
    // These three views get only a click handler, so no target field is assigned.
    view = finder.findRequiredView(source, R.id.system_settings_tvLxwm, "method 'click'");
    unbinder.systemSettingsTvLxwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.system_settings_tvAbout, "method 'click'");
    unbinder.systemSettingsTvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.system_settings_rlClearCache, "method 'click'");
    unbinder.systemSettingsRlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook that lets a subclass binder supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemSettingsActivity> implements Unbinder {
    private T target;

    View bottomTvResultView;

    View systemSettingsTvLxwmView;

    View systemSettingsTvAboutView;

    View systemSettingsRlClearCacheView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes this guard reject any later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      bottomTvResultView.setOnClickListener(null);
      target.bottom_tvResult = null;
      target.mSystem_settings_tvClearCache = null;
      systemSettingsTvLxwmView.setOnClickListener(null);
      systemSettingsTvAboutView.setOnClickListener(null);
      systemSettingsRlClearCacheView.setOnClickListener(null);
    }
  }
}
