/*
 * Wires the share-poster dialog's views and tap handlers into a SharePosterDialogFragment and
 * undoes that wiring later. bind looks up sixteen views by id and stores each in the fragment's
 * matching field. It then attaches a debounced click listener to four more views, each of which
 * calls the fragment's click method. Those four views are kept only inside the returned
 * InnerUnbinder. Its unbind clears the sixteen fields and the four listeners, and it may run only
 * once.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

/**
 * The generic bound lets this binder also accept subclasses of the fragment.
 */
public class SharePosterDialogFragment$$ViewBinder<T extends SharePosterDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source. The
    // quoted text only names the target in that failure message.
    view = finder.findRequiredView(source, R.id.dialog_share_posterLl, "field 'dialog_share_posterLl'");
    // castView casts to the declared type of the field, so a layout view of a different class
    // fails here rather than at first use.
    target.dialog_share_posterLl = finder.castView(view, R.id.dialog_share_posterLl, "field 'dialog_share_posterLl'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterTvText1, "field 'dialog_share_posterTvText1'");
    target.dialog_share_posterTvText1 = finder.castView(view, R.id.dialog_share_posterTvText1, "field 'dialog_share_posterTvText1'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterLlHead, "field 'dialog_share_posterLlHead'");
    target.dialog_share_posterLlHead = finder.castView(view, R.id.dialog_share_posterLlHead, "field 'dialog_share_posterLlHead'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterIvHeadImage, "field 'dialog_share_posterIvHeadImage'");
    target.dialog_share_posterIvHeadImage = finder.castView(view, R.id.dialog_share_posterIvHeadImage, "field 'dialog_share_posterIvHeadImage'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterTvName, "field 'dialog_share_posterTvName'");
    target.dialog_share_posterTvName = finder.castView(view, R.id.dialog_share_posterTvName, "field 'dialog_share_posterTvName'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterTvDescribe, "field 'dialog_share_posterTvDescribe'");
    target.dialog_share_posterTvDescribe = finder.castView(view, R.id.dialog_share_posterTvDescribe, "field 'dialog_share_posterTvDescribe'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterIvImage, "field 'dialog_share_posterIvImage'");
    target.dialog_share_posterIvImage = finder.castView(view, R.id.dialog_share_posterIvImage, "field 'dialog_share_posterIvImage'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterTvTitle, "field 'dialog_share_posterTvTitle'");
    target.dialog_share_posterTvTitle = finder.castView(view, R.id.dialog_share_posterTvTitle, "field 'dialog_share_posterTvTitle'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterTvContent, "field 'dialog_share_posterTvContent'");
    target.dialog_share_posterTvContent = finder.castView(view, R.id.dialog_share_posterTvContent, "field 'dialog_share_posterTvContent'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterIvBg1, "field 'dialog_share_posterIvBg1'");
    target.dialog_share_posterIvBg1 = finder.castView(view, R.id.dialog_share_posterIvBg1, "field 'dialog_share_posterIvBg1'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterLlbg, "field 'dialog_share_posterLlbg'");
    target.dialog_share_posterLlbg = finder.castView(view, R.id.dialog_share_posterLlbg, "field 'dialog_share_posterLlbg'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterLlCode, "field 'dialog_share_posterLlCode'");
    target.dialog_share_posterLlCode = finder.castView(view, R.id.dialog_share_posterLlCode, "field 'dialog_share_posterLlCode'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterTvCode, "field 'dialog_share_posterTvCode'");
    target.dialog_share_posterTvCode = finder.castView(view, R.id.dialog_share_posterTvCode, "field 'dialog_share_posterTvCode'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterLlNotCode, "field 'dialog_share_posterLlNotCode'");
    target.dialog_share_posterLlNotCode = finder.castView(view, R.id.dialog_share_posterLlNotCode, "field 'dialog_share_posterLlNotCode'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterIvCodeImage, "field 'dialog_share_posterIvCodeImage'");
    target.dialog_share_posterIvCodeImage = finder.castView(view, R.id.dialog_share_posterIvCodeImage, "field 'dialog_share_posterIvCodeImage'");
    view = finder.findRequiredView(source, R.id.dialog_share_posterIvClose, "field 'dialog_share_posterIvClose'");
    target.dialog_share_posterIvClose = finder.castView(view, R.id.dialog_share_posterIvClose, "field 'dialog_share_posterIvClose'");
    // The four click targets have no fragment field. Storing each one in the unbinder is the only
    // way unbind can reach it again to remove its listener.
    view = finder.findRequiredView(source, R.id.dialog_share_posterLlWx, "method 'click'");
    unbinder.llWxView = view;
    // The debouncing listener ignores further taps until it is re-enabled on a later frame, so a
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_share_posterLlWxcircle, "method 'click'");
    unbinder.llWxcircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_share_posterLlSavaPhone, "method 'click'");
    unbinder.llSavaPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_share_posterFlClose, "method 'click'");
    unbinder.flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The caller must keep this object to release the bindings; the bindings stay in place until
    // unbind is called.
    return unbinder;
  }

  /**
   * This is a hook for subclasses that need their own unbinder carrying extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds everything needed to reverse bind: the target and the four views that received
   * listeners.
   */
  protected static class InnerUnbinder<T extends SharePosterDialogFragment> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View llWxView;

    View llWxcircleView;

    View llSavaPhoneView;

    View flCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws here instead of clearing already-null fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");unbind(target);
      // Dropping the reference lets the fragment be collected even if the unbinder is still held.
      target = null;
    }

    /**
     * Subclasses can override this to clear more bindings; it assumes bind completed, because the
     * four view fields are dereferenced without checks.
     */
    protected void unbind(T target) {
      target.dialog_share_posterLl = null;
      target.dialog_share_posterTvText1 = null;
      target.dialog_share_posterLlHead = null;
      target.dialog_share_posterIvHeadImage = null;
      target.dialog_share_posterTvName = null;
      target.dialog_share_posterTvDescribe = null;
      target.dialog_share_posterIvImage = null;
      target.dialog_share_posterTvTitle = null;
      target.dialog_share_posterTvContent = null;
      target.dialog_share_posterIvBg1 = null;
      target.dialog_share_posterLlbg = null;
      target.dialog_share_posterLlCode = null;
      target.dialog_share_posterTvCode = null;
      target.dialog_share_posterLlNotCode = null;
      target.dialog_share_posterIvCodeImage = null;
      target.dialog_share_posterIvClose = null;

      // Removing the listeners breaks the views' references to the anonymous listeners that
      // capture the fragment.
      llWxView.setOnClickListener(null);
      llWxcircleView.setOnClickListener(null);
      llSavaPhoneView.setOnClickListener(null);
      flCloseView.setOnClickListener(null);
    }
  }
}
