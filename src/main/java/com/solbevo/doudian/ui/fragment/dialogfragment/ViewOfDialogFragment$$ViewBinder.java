/*
 * Binds the three clickable views and the position label of ViewOfDialogFragment to its fields,
 * and routes every tap on the clickable ones to the target's single click method. bind looks up
 * each view in the source, casts it to the field's type and stores it in the target. It also keeps
 * the clickable views in an InnerUnbinder so that their listeners can be removed later. The
 * returned unbinder may be used once: after it runs, the target fields are null, and a second call
 * throws.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class ViewOfDialogFragment$$ViewBinder<T extends ViewOfDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception quoting this description if the layout has no view
    // with this id, so a missing view is reported at bind time rather than showing up later as a
    // null field.
    view = finder.findRequiredView(source, R.id.dialog_view_ofVp, "field 'dialog_view_ofVp' and method 'click'");
    target.dialog_view_ofVp = finder.castView(view, R.id.dialog_view_ofVp, "field 'dialog_view_ofVp'");
    unbinder.viewOfVp = view;
    // Each clickable view gets its own debouncing listener that filters rapid repeated taps before
    // forwarding to click, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_view_ofRl, "field 'dialog_view_ofRl' and method 'click'");
    target.dialog_view_ofRl = finder.castView(view, R.id.dialog_view_ofRl, "field 'dialog_view_ofRl'");
    unbinder.viewOfRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The position label has no click handler, so the unbinder does not keep it and unbind only
    // clears its field.
    view = finder.findRequiredView(source, R.id.dialog_view_TvPosition, "field 'dialog_view_TvPosition'");
    target.dialog_view_TvPosition = finder.castView(view, R.id.dialog_view_TvPosition, "field 'dialog_view_TvPosition'");
    view = finder.findRequiredView(source, R.id.dialog_firstview, "field 'dialog_firstview' and method 'click'");
    target.dialog_firstview = finder.castView(view, R.id.dialog_firstview, "field 'dialog_firstview'");
    unbinder.viewFirstview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Being protected, this lets a binder for a subclass of the target supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ViewOfDialogFragment> implements Unbinder {
    private T target;

    View viewOfVp;

    View viewOfRl;

    View viewFirstview;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target makes unbinding single use: the null check turns a second call into an
     * IllegalStateException instead of a repeated teardown on views whose fields are already null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      viewOfVp.setOnClickListener(null);
      target.dialog_view_ofVp = null;
      viewOfRl.setOnClickListener(null);
      target.dialog_view_ofRl = null;
      target.dialog_view_TvPosition = null;
      viewFirstview.setOnClickListener(null);
      target.dialog_firstview = null;
    }
  }
}
