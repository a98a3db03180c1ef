/*
 * Binds TestActivity's mFlowLayout field to the view with id mFlowLayout and returns an Unbinder
 * that later sets that field back to null.
 */
package com.solbevo.doudian;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.widget.FlowLayout;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    TestActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with an exception naming the field if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.mFlowLayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.mFlowLayout, "field 'mFlowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TestActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails fast, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlowLayout = null;
    }
  }
}
