/*
 * Connects the iv_guide_three and rl_guide_three views to GuidePromptThree.click. Each view gets a
 * debouncing listener that passes the tapped view on. bind keeps both views on the returned
 * unbinder, so they can be found again when the bindings are cleared. unbind removes the two
 * listeners and drops the target.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class GuidePromptThree$$ViewBinder<T extends GuidePromptThree> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view is required, so a layout without this id makes bind fail before any listener is
    // set.
    view = finder.findRequiredView(source, R.id.iv_guide_three, "method 'click'");
    unbinder.ivGuideThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_guide_three, "method 'click'");
    unbinder.rlGuideThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuidePromptThree> implements Unbinder {
    private T target;

    View ivGuideThree;

    View rlGuideThree;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field is the only record that bindings are active. Once it is null, a repeated
      // unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivGuideThree.setOnClickListener(null);
      rlGuideThree.setOnClickListener(null);
    }
  }
}
