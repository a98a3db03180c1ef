/*
 * Fills the five view fields of a ShareDialogFragment from a view source and clears them again.
 * bind looks up each id in the source, casts the view to its field's type and stores it. The
 * returned unbinder holds the target until unbind sets those same fields back to null. Every
 * lookup is required, so a layout that lacks any of these ids makes bind fail before it returns.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class ShareDialogFragment$$ViewBinder<T extends ShareDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the id is absent from the source or
    // the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.dialog_share_llWechat, "field 'dialog_share_llWechat'");
    target.dialog_share_llWechat = finder.castView(view, R.id.dialog_share_llWechat, "field 'dialog_share_llWechat'");
    view = finder.findRequiredView(source, R.id.dialog_share_llWecircle, "field 'dialog_share_llWecircle'");
    target.dialog_share_llWecircle = finder.castView(view, R.id.dialog_share_llWecircle, "field 'dialog_share_llWecircle'");
    view = finder.findRequiredView(source, R.id.dialog_share_flClose, "field 'dialog_share_flClose'");
    target.dialog_share_flClose = finder.castView(view, R.id.dialog_share_flClose, "field 'dialog_share_flClose'");
    view = finder.findRequiredView(source, R.id.dialog_share_llCode, "field 'dialog_share_llCode'");
    target.dialog_share_llCode = finder.castView(view, R.id.dialog_share_llCode, "field 'dialog_share_llCode'");
    view = finder.findRequiredView(source, R.id.dialog_share_tvCode, "field 'dialog_share_tvCode'");
    target.dialog_share_tvCode = finder.castView(view, R.id.dialog_share_tvCode, "field 'dialog_share_tvCode'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass can return an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind drops target, so a second call always lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialog_share_llWechat = null;
      target.dialog_share_llWecircle = null;
      target.dialog_share_flClose = null;
      target.dialog_share_llCode = null;
      target.dialog_share_tvCode = null;
    }
  }
}
