/*
 * Wires SingInOneActivity's views for ButterKnife. bind looks up the bottom button and the
 * RecyclerView in the source, stores them on the target, and routes button clicks to target.click
 * through a debouncing listener. The returned InnerUnbinder keeps the clicked view, so unbind can
 * later detach that listener and null both fields.
 */
package com.solbevo.doudian.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class SingInOneActivity$$ViewBinder<T extends SingInOneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, with the description string in its message, when the id is absent,
    // so the layout must contain both ids.
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'mBottom_tvResult' and method 'click'");
    target.mBottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'mBottom_tvResult'");
    // Recorded here because unbind dereferences clickView; without it, clearing the listener would
    // fail.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_in_oneRvXuqiu, "field 'sign_in_oneRvXuqiu'");
    target.sign_in_oneRvXuqiu = finder.castView(view, R.id.sign_in_oneRvXuqiu, "field 'sign_in_oneRvXuqiu'");
    return unbinder;
  }

  /**
   * Kept as a separate protected hook so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SingInOneActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of running the clean-up again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      clickView.setOnClickListener(null);
      target.mBottom_tvResult = null;
      target.sign_in_oneRvXuqiu = null;
    }
  }
}
