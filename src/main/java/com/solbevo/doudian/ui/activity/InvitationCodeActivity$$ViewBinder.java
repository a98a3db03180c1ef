/*
 * Binds the invitation code input and the error text view onto the activity, and attaches a
 * debounced click listener to the next button, which has no field of its own. Only the unbinder
 * keeps that button, so it can detach the listener on unbind. Unbind also nulls the two fields and
 * may run only once.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class InvitationCodeActivity$$ViewBinder<T extends InvitationCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.invitation_code_etCode, "field 'mInvitation_code_etCode'");
    target.mInvitation_code_etCode = finder.castView(view, R.id.invitation_code_etCode, "field 'mInvitation_code_etCode'");
    view = finder.findRequiredView(source, R.id.invitation_code_tvCodeError, "field 'mInvitation_code_tvCodeError'");
    target.mInvitation_code_tvCodeError = finder.castView(view, R.id.invitation_code_tvCodeError, "field 'mInvitation_code_tvCodeError'");
    // Only method 'click' is bound here. tvNextView is the sole reference to this view.
    view = finder.findRequiredView(source, R.id.invitation_code_tvNext, "method 'click'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs. A null target means the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends InvitationCodeActivity> implements Unbinder {
    private T target;

    View tvNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind call throws, because the target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mInvitation_code_etCode = null;
      target.mInvitation_code_tvCodeError = null;

      tvNextView.setOnClickListener(null);
    }
  }
}
