/*
 * Connects the screen activity's layout views to its fields and its single click handler, and can
 * later undo that connection. bind looks up each view by id through the Finder and casts it into
 * the matching activity field where the activity has one. It keeps each view that gets a listener
 * in an InnerUnbinder and sends clicks from all nine of them to target.click(View). The returned
 * unbinder clears those listeners and nulls the fields. It works once: a second unbind call
 * throws.
 */
package com.solbevo.doudian.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class ScreenActivity$$ViewBinder<T extends com.solbevo.doudian.ui.activity.ScreenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view can be recorded in it as soon as it
    // is found and wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that quotes this description if the layout has no such
    // id, so binding stops here instead of leaving a null field for the activity to trip over
    // later.
    view = finder.findRequiredView(source, R.id.screen_spnClassify, "field 'mScreen_spnClassify' and method 'click'");
    target.mScreen_spnClassify = finder.castView(view, R.id.screen_spnClassify, "field 'mScreen_spnClassify'");
    unbinder.screenSpnClassifyView = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_spnPlace, "field 'screen_spnPlace' and method 'click'");
    target.screen_spnPlace = finder.castView(view, R.id.screen_spnPlace, "field 'screen_spnPlace'");
    unbinder.screenSpnPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    // The album list only fills a field and gets no listener, so the unbinder keeps no reference
    // to it and unbind just nulls the field.
    view = finder.findRequiredView(source, R.id.screen_hot_albumList, "field 'screen_hot_albumList'");
    target.screen_hot_albumList = finder.castView(view, R.id.screen_hot_albumList, "field 'screen_hot_albumList'");
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'mBottom_tvResult' and method 'click'");
    target.mBottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'mBottom_tvResult'");
    unbinder.bottomTvResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_rbStrictselection, "field 'mScreen_rbStrictselection' and method 'click'");
    target.mScreen_rbStrictselection = finder.castView(view, R.id.screen_rbStrictselection, "field 'mScreen_rbStrictselection'");
    unbinder.screenRbStrictselectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_rbInfotheshop, "field 'mScreen_rbInfotheshop' and method 'click'");
    target.mScreen_rbInfotheshop = finder.castView(view, R.id.screen_rbInfotheshop, "field 'mScreen_rbInfotheshop'");
    unbinder.screenRbInfotheshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    // The close, reset, search and place-range views have no field in the activity; the unbinder's
    // reference is the only way to clear their listeners later.
    view = finder.findRequiredView(source, R.id.screen_flClose, "method 'click'");
    unbinder.screenFlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_tvReset, "method 'click'");
    unbinder.screenTvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_rl_search, "method 'click'");
    unbinder.screenRlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_spnPlace_range, "method 'click'");
    unbinder.screenSpnPlaceRangeView = view;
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
   * Holds the bound activity plus every view given a click listener, because unbind needs those
   * views to detach the listeners.
   */
  protected static class InnerUnbinder<T extends com.solbevo.doudian.ui.activity.ScreenActivity> implements Unbinder {
    private T target;

    View screenSpnClassifyView;

    View screenSpnPlaceView;

    View bottomTvResultView;

    View screenRbStrictselectionView;

    View screenRbInfotheshopView;

    View screenFlCloseView;

    View screenTvResetView;

    View screenRlSearchView;

    View screenSpnPlaceRangeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here rather than
      // touching views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears each listener and nulls each bound field in the same order bind set them; overriding
     * this changes what unbind releases while the public unbind keeps the once-only check.
     */
    protected void unbind(T target) {
      screenSpnClassifyView.setOnClickListener(null);
      target.mScreen_spnClassify = null;
      screenSpnPlaceView.setOnClickListener(null);
      target.screen_spnPlace = null;
      target.screen_hot_albumList = null;
      bottomTvResultView.setOnClickListener(null);
      target.mBottom_tvResult = null;
      screenRbStrictselectionView.setOnClickListener(null);
      target.mScreen_rbStrictselection = null;
      screenRbInfotheshopView.setOnClickListener(null);
      target.mScreen_rbInfotheshop = null;
      screenFlCloseView.setOnClickListener(null);
      screenTvResetView.setOnClickListener(null);
      screenRlSearchView.setOnClickListener(null);
      screenSpnPlaceRangeView.setOnClickListener(null);
    }
  }
}
