/*
 * Binds the wheel dialog's loop view to its field and wires the cancel and confirm buttons to the
 * fragment's click method. It returns an unbinder that clears the field and removes both
 * listeners. The two buttons have no fields, so the unbinder keeps their views only to detach them
 * later. unbind works once; a second call throws.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.wheelviewdate.LoopView;

public class ScreenWheelViewDialogFragment$$ViewBinder<T extends ScreenWheelViewDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is overridable, so a subclass binder can supply an unbinder that clears more
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from the source.
    view = finder.findRequiredView(source, R.id.dialog_screen_wheelviewLvType, "field 'dialog_screen_wheelviewLvType'");
    target.dialog_screen_wheelviewLvType = finder.castView(view, R.id.dialog_screen_wheelviewLvType, "field 'dialog_screen_wheelviewLvType'");
    view = finder.findRequiredView(source, R.id.dialog_screen_wheelviewTvCancel, "method 'click'");
    unbinder.cancelView = view;
    // The debouncing listener ignores a repeat tap until the first is handled, so a double tap on
    // cancel or confirm calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_screen_wheelviewTvDetermine, "method 'click'");
    unbinder.determineView = view;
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

  protected static class InnerUnbinder<T extends ScreenWheelViewDialogFragment> implements Unbinder {
    private T target;

    View cancelView;

    View determineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.dialog_screen_wheelviewLvType = null;
      cancelView.setOnClickListener(null);
      determineView.setOnClickListener(null);
    }
  }
}
