/*
 * Connects the two clickable views in a GuidePromptOne1 layout to the fragment's click method. It
 * also returns an unbinder that later removes those listeners. bind finds each view by id in the
 * source and keeps it on the unbinder. It then gives each view a debouncing listener that passes
 * the tapped view to target.click. unbind clears both listeners and drops the target.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class GuidePromptOne1$$ViewBinder<T extends GuidePromptOne1> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so the layout must hold both ids. The view is
    // kept on the unbinder because unbind needs it to remove the listener.
    view = finder.findRequiredView(source, R.id.iv_guide_one_1, "method 'click'");
    unbinder.ivGuideOne1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_guide_one_1, "method 'click'");
    unbinder.rlGuideOne1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuidePromptOne1> implements Unbinder {
    private T target;

    View ivGuideOne1;

    View rlGuideOne1;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivGuideOne1.setOnClickListener(null);
      rlGuideOne1.setOnClickListener(null);
    }
  }
}
