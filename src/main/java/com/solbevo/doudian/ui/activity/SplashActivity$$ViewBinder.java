/*
 * Connects SplashActivity's two image views to their fields and clears them again. bind looks up
 * each id as a required view, casts it to the field's type and stores it on the target, then
 * returns an unbinder that holds the target. That unbinder's unbind nulls both fields and drops
 * the target, so calling it a second time throws IllegalStateException.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.splashIvImage, "field 'splashIvImage'");
    target.splashIvImage = finder.castView(view, R.id.splashIvImage, "field 'splashIvImage'");
    view = finder.findRequiredView(source, R.id.splashIvDDImage, "field 'splashIvDDImage'");
    target.splashIvDDImage = finder.castView(view, R.id.splashIvDDImage, "field 'splashIvDDImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so this unbinder works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.splashIvImage = null;
      target.splashIvDDImage = null;
    }
  }
}
