/*
 * Wires the image and layout views of a GuidePromptOne to its click method through debouncing
 * listeners. bind returns an InnerUnbinder that keeps both views so unbind can remove those
 * listeners. unbind works once, and a second call throws IllegalStateException because the target
 * is already null.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class GuidePromptOne$$ViewBinder<T extends GuidePromptOne> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Stored on the unbinder because the fragment has no field for this view, and unbind needs it
    // to detach the listener.
    view = finder.findRequiredView(source, R.id.iv_guide_one, "method 'click'");
    unbinder.ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both views route to the same click method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_guide_one, "method 'click'");
    unbinder.rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuidePromptOne> implements Unbinder {
    private T target;

    View ivView;

    View rlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only listeners are cleared here, since this binder sets no fields on the fragment.
     */
    protected void unbind(T target) {
      ivView.setOnClickListener(null);
      rlView.setOnClickListener(null);
    }
  }
}
