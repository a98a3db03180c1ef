/*
 * Gives iv_guide_two and rl_guide_two a debouncing listener each. Both listeners forward the
 * tapped view to GuidePromptTwo.click. The views are stored on the returned unbinder. Calling its
 * unbind removes both listeners and clears the target, and the unbinder cannot be reused after
 * that.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class GuidePromptTwo$$ViewBinder<T extends GuidePromptTwo> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookup, so a missing iv_guide_two makes bind fail instead of leaving the view
    // unbound.
    view = finder.findRequiredView(source, R.id.iv_guide_two, "method 'click'");
    unbinder.ivGuideTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_guide_two, "method 'click'");
    unbinder.rlGuideTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuidePromptTwo> implements Unbinder {
    private T target;

    View ivGuideTwo;

    View rlGuideTwo;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because the target is nulled after the first unbind, calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivGuideTwo.setOnClickListener(null);
      rlGuideTwo.setOnClickListener(null);
    }
  }
}
