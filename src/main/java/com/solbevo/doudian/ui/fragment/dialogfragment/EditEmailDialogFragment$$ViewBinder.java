/*
 * Binds EditEmailDialogFragment's email field and bottom button to views in the dialog layout, and
 * routes clicks on the button and on the back view to the target's click method. The returned
 * InnerUnbinder keeps both clickable views, so one call to unbind can null the fields and remove
 * both listeners. A second call throws.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class EditEmailDialogFragment$$ViewBinder<T extends EditEmailDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the layout has no view with this id, or if that view is not an EditText.
    view = finder.findRequiredView(source, R.id.dialog_edit_emailEtEmail, "field 'dialog_edit_emailEtEmail'");
    target.dialog_edit_emailEtEmail = finder.castView(view, R.id.dialog_edit_emailEtEmail, "field 'dialog_edit_emailEtEmail'");
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult' and method 'click'");
    target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    unbinder.bottomTvResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back view is not stored on the target. Only the unbinder holds it, and only so that its
    // listener can be removed.
    view = finder.findRequiredView(source, R.id.dialog_edit_email_back, "method 'click'");
    unbinder.dialogEditEmailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditEmailDialogFragment> implements Unbinder {
    private T target;

    View bottomTvResultView;

    View dialogEditEmailBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a repeated unbind fails before
      // touching any views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialog_edit_emailEtEmail = null;
      bottomTvResultView.setOnClickListener(null);
      target.bottom_tvResult = null;
      dialogEditEmailBackView.setOnClickListener(null);
    }
  }
}
