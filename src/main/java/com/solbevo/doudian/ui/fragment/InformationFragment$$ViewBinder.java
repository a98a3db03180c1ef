/*
 * Connects the views of an InformationFragment's layout to its fields and wires three views to its
 * click method. bind looks up each id in source, casts it where the field has a specific type, and
 * assigns it. It also attaches debouncing listeners to the two tab buttons and to the rl_right
 * view. The InnerUnbinder it returns remembers those three views. unbind must follow a bind and
 * may run once: it detaches the listeners and nulls the fields.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.viewpager.NoScrollViewPager;

public class InformationFragment$$ViewBinder<T extends InformationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when an id is missing, so every view listed here must exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.view_share_information_rdo_bg, "field 'mView_share_information_rdo_bg'");
    // Plain View fields take the found view without a cast; the same holds for the two indicator
    // views below.
    target.mView_share_information_rdo_bg = view;
    view = finder.findRequiredView(source, R.id.fragment_information_tvStrictselection, "field 'fragment_information_tvStrictselection' and method 'click'");
    target.fragment_information_tvStrictselection = finder.castView(view, R.id.fragment_information_tvStrictselection, "field 'fragment_information_tvStrictselection'");
    // Each clickable view is stored on the unbinder so its listener can be removed later.
    unbinder.tvStrictselectionView = view;
    // Both tab buttons and rl_right forward to the same target.click, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_information_rlInfotheshop, "field 'fragment_information_rlInfotheshop' and method 'click'");
    target.fragment_information_rlInfotheshop = finder.castView(view, R.id.fragment_information_rlInfotheshop, "field 'fragment_information_rlInfotheshop'");
    unbinder.rlInfotheshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_information_view1, "field 'fragment_information_view1'");
    target.fragment_information_view1 = view;
    view = finder.findRequiredView(source, R.id.fragment_information_view2, "field 'fragment_information_view2'");
    target.fragment_information_view2 = view;
    view = finder.findRequiredView(source, R.id.fragment_information_vp, "field 'fragment_information_vp'");
    target.fragment_information_vp = finder.castView(view, R.id.fragment_information_vp, "field 'fragment_information_vp'");
    // rl_right has no field on the fragment. It is looked up only to attach the click handler, and
    // the unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'click'");
    unbinder.rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InformationFragment> implements Unbinder {
    private T target;

    View tvStrictselectionView;

    View rlInfotheshopView;

    View rlRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of touching a target that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_title = null;
      target.mView_share_information_rdo_bg = null;
      tvStrictselectionView.setOnClickListener(null);
      target.fragment_information_tvStrictselection = null;
      rlInfotheshopView.setOnClickListener(null);
      target.fragment_information_rlInfotheshop = null;
      target.fragment_information_view1 = null;
      target.fragment_information_view2 = null;
      target.fragment_information_vp = null;
      // rl_right has no fragment field to clear, so only its listener is removed.
      rlRightView.setOnClickListener(null);
    }
  }
}
