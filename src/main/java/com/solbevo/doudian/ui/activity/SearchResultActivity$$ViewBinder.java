/*
 * Connects the views of SearchResultActivity's layout to its fields and click method using
 * ButterKnife, and returns an Unbinder that undoes this later. bind looks up each required view by
 * id through the Finder, casts it to the field's type and assigns it, so twelve fields are set. It
 * then attaches a debounced click listener to four more views, each of which calls target.click.
 * Those four views are kept on the InnerUnbinder, so unbind can null the fields and remove the
 * listeners. unbind may be called only once per bind.
 */
package com.solbevo.doudian.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.MyNestedScrollView;
import com.solbevo.doudian.widget.SearchTipsGroupView;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;

/**
 * Generic over T so the same binding code also serves subclasses of SearchResultActivity.
 */
public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click view can be recorded on it as soon
    // as its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so every id here must exist in the inflated view tree.
    view = finder.findRequiredView(source, R.id.search_result_etSearchContent, "field 'mSearch_result_etSearchContent'");
    // castView's return type is inferred from the assigned field, so the view is checked against
    // that field's declared type. A mismatch fails with the same description.
    target.mSearch_result_etSearchContent = finder.castView(view, R.id.search_result_etSearchContent, "field 'mSearch_result_etSearchContent'");
    view = finder.findRequiredView(source, R.id.search_result_tvScreenResult, "field 'mSearch_result_tvScreenResult'");
    target.mSearch_result_tvScreenResult = finder.castView(view, R.id.search_result_tvScreenResult, "field 'mSearch_result_tvScreenResult'");
    view = finder.findRequiredView(source, R.id.search_result_stg, "field 'mSearch_result_stg'");
    target.mSearch_result_stg = finder.castView(view, R.id.search_result_stg, "field 'mSearch_result_stg'");
    view = finder.findRequiredView(source, R.id.search_result_stg_historical_record, "field 'mSearch_result_stg_historical_record'");
    target.mSearch_result_stg_historical_record = finder.castView(view, R.id.search_result_stg_historical_record, "field 'mSearch_result_stg_historical_record'");
    view = finder.findRequiredView(source, R.id.search_result_llSearchHotwordsLayout, "field 'mSearch_result_llSearchHotwordsLayout'");
    target.mSearch_result_llSearchHotwordsLayout = finder.castView(view, R.id.search_result_llSearchHotwordsLayout, "field 'mSearch_result_llSearchHotwordsLayout'");
    view = finder.findRequiredView(source, R.id.search_result_llSearchResultLayout, "field 'mSearch_result_llSearchResultLayout'");
    target.mSearch_result_llSearchResultLayout = finder.castView(view, R.id.search_result_llSearchResultLayout, "field 'mSearch_result_llSearchResultLayout'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'data_layout'");
    target.data_layout = finder.castView(view, R.id.data_layout, "field 'data_layout'");
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
    target.nodata_layout = finder.castView(view, R.id.nodata_layout, "field 'nodata_layout'");
    view = finder.findRequiredView(source, R.id.goInterestedList, "field 'goInterestedList'");
    target.goInterestedList = finder.castView(view, R.id.goInterestedList, "field 'goInterestedList'");
    view = finder.findRequiredView(source, R.id.search_result_ll_historical_record, "field 'mSearch_result_ll_historical_record'");
    target.mSearch_result_ll_historical_record = finder.castView(view, R.id.search_result_ll_historical_record, "field 'mSearch_result_ll_historical_record'");
    view = finder.findRequiredView(source, R.id.mXRecylcerView, "field 'mXRecylcerView'");
    target.mXRecylcerView = finder.castView(view, R.id.mXRecylcerView, "field 'mXRecylcerView'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    // The four click ids are looked up with the description "method 'click'". All of them reach
    // the one click(View) method, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.search_result_flClose, "method 'click'");
    unbinder.flCloseView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable it posts has run,
    // so a quick double tap gives a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_result_tvReset, "method 'click'");
    unbinder.tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_result_tvCancel, "method 'click'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_settled, "method 'click'");
    unbinder.goSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind when the views must be released.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four click views between bind and unbind. After unbind, target is
   * null.
   */
  protected static class InnerUnbinder<T extends SearchResultActivity> implements Unbinder {
    private T target;

    View flCloseView;
    View tvResetView;
    View tvCancelView;
    View goSettledView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so the guard always runs, and a second call throws instead of clearing fields on a
     * target that has already been released.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference marks the bindings as released. This is the state the guard above
      // checks.
      target = null;
    }

    /**
     * Sets every bound field back to null and removes the four listeners. Each anonymous listener
     * captures target, so a view that lives on would otherwise keep the activity reachable.
     */
    protected void unbind(T target) {
      target.mSearch_result_etSearchContent = null;
      target.mSearch_result_tvScreenResult = null;
      target.mSearch_result_stg = null;
      target.mSearch_result_stg_historical_record = null;
      target.mSearch_result_llSearchHotwordsLayout = null;
      target.mSearch_result_llSearchResultLayout = null;
      target.data_layout = null;
      target.nodata_layout = null;
      target.goInterestedList = null;
      target.mSearch_result_ll_historical_record = null;
      target.mXRecylcerView = null;
      target.mSwipeRefreshLayout = null;

      flCloseView.setOnClickListener(null);
      tvResetView.setOnClickListener(null);
      tvCancelView.setOnClickListener(null);
      goSettledView.setOnClickListener(null);
    }
  }
}
