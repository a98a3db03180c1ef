/*
 * Fills the three view fields of a ShareLinkPosterDialogFragment from a view source and clears
 * them again. bind finds each id, casts the view to the field's type and stores it. The returned
 * unbinder keeps the target until unbind sets those fields to null. A source that lacks any of the
 * ids makes bind fail before it returns.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class ShareLinkPosterDialogFragment$$ViewBinder<T extends ShareLinkPosterDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name goes into the error raised when the id is not found or the cast fails.
    view = finder.findRequiredView(source, R.id.dialog_share_link_posterLink, "field 'dialog_share_link_posterLink'");
    target.dialog_share_link_posterLink = finder.castView(view, R.id.dialog_share_link_posterLink, "field 'dialog_share_link_posterLink'");
    view = finder.findRequiredView(source, R.id.dialog_share_link_posterPoster, "field 'dialog_share_link_posterPoster'");
    target.dialog_share_link_posterPoster = finder.castView(view, R.id.dialog_share_link_posterPoster, "field 'dialog_share_link_posterPoster'");
    view = finder.findRequiredView(source, R.id.dialog_share_link_poster_flClose, "field 'dialog_share_link_poster_flClose'");
    target.dialog_share_link_poster_flClose = finder.castView(view, R.id.dialog_share_link_poster_flClose, "field 'dialog_share_link_poster_flClose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareLinkPosterDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears target, so any repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialog_share_link_posterLink = null;
      target.dialog_share_link_posterPoster = null;
      target.dialog_share_link_poster_flClose = null;
    }
  }
}
