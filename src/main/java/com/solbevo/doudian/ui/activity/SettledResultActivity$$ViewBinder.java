/*
 * Binds the result screen's message text to the activity's field and sends clicks on the back view
 * to the activity's click method. The back view is not held in a field, so the unbinder keeps it
 * only to detach its debouncing listener. unbind works once; a second call throws, because the
 * target is already null.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class SettledResultActivity$$ViewBinder<T extends com.solbevo.doudian.ui.activity.SettledResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.commit_successTvext, "field 'commit_successTvext'");
    target.commit_successTvext = finder.castView(view, R.id.commit_successTvext, "field 'commit_successTvext'");
    // The description names only the method, because this view has no field on the activity.
    view = finder.findRequiredView(source, R.id.settled_result_tvBack, "method 'click'");
    unbinder.view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.solbevo.doudian.ui.activity.SettledResultActivity> implements Unbinder {
    private T target;

    View view2131296883;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the one field and the one listener that bind set up.
     */
    protected void unbind(T target) {
      target.commit_successTvext = null;
      view2131296883.setOnClickListener(null);
    }
  }
}
