/*
 * Binds the two wheel views of WheelViewTimeDialogFragment to its fields and routes taps on the
 * cancel and confirm buttons to its click method. The buttons have no fields, so their views are
 * kept only in the InnerUnbinder, where the listeners can be removed later. Calling the unbinder
 * once nulls the wheel fields and clears both listeners; calling it again throws
 * IllegalStateException.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class WheelViewTimeDialogFragment$$ViewBinder<T extends WheelViewTimeDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_wheelview_timeLvYear, "field 'dialog_wheelview_timeLvYear'");
    target.dialog_wheelview_timeLvYear = finder.castView(view, R.id.dialog_wheelview_timeLvYear, "field 'dialog_wheelview_timeLvYear'");
    view = finder.findRequiredView(source, R.id.dialog_wheelview_timeLvMonth, "field 'dialog_wheelview_timeLvMonth'");
    target.dialog_wheelview_timeLvMonth = finder.castView(view, R.id.dialog_wheelview_timeLvMonth, "field 'dialog_wheelview_timeLvMonth'");
    // The description names only the click method because this button has no field; if the id is
    // missing, the exception quotes it.
    view = finder.findRequiredView(source, R.id.dialog_wheelview_timeTvCancel, "method 'click'");
    unbinder.viewTvCancel = view;
    // Each button gets its own debouncing listener, and both forward to click, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_wheelview_timeTvDetermine, "method 'click'");
    unbinder.viewTvDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WheelViewTimeDialogFragment> implements Unbinder {
    private T target;

    View viewTvCancel;

    View viewTvDetermine;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the button views that got listeners are touched here; the wheels just lose their field
     * references.
     */
    protected void unbind(T target) {
      target.dialog_wheelview_timeLvYear = null;
      target.dialog_wheelview_timeLvMonth = null;
      viewTvCancel.setOnClickListener(null);
      viewTvDetermine.setOnClickListener(null);
    }
  }
}
