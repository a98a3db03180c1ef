/*
 * Connects a FindSearchDialogFragment to its views through Butter Knife. bind looks up nine views
 * by id in source and stores them in the fragment's fields. It then gives the cancel and
 * go_settled views debounced listeners that call the fragment's click. The InnerUnbinder it
 * returns keeps those two views so that unbind can later null every bound field and remove both
 * listeners. bind must run before unbind, and each binding can be unbound only once.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.FlowLayout;
import com.solbevo.doudian.widget.MyNestedScrollView;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;

public class FindSearchDialogFragment$$ViewBinder<T extends FindSearchDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each click view can be stored in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting the given field text if source has no view with
    // this id, and castView fails the same way if the view is not of the field's type, so every
    // one of these ids must exist in the layout used as source.
    view = finder.findRequiredView(source, R.id.mXRecylcerView, "field 'mXRecylcerView'");
    target.mXRecylcerView = finder.castView(view, R.id.mXRecylcerView, "field 'mXRecylcerView'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'data_layout'");
    target.data_layout = finder.castView(view, R.id.data_layout, "field 'data_layout'");
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
    target.nodata_layout = finder.castView(view, R.id.nodata_layout, "field 'nodata_layout'");
    view = finder.findRequiredView(source, R.id.goInterestedList, "field 'goInterestedList'");
    target.goInterestedList = finder.castView(view, R.id.goInterestedList, "field 'goInterestedList'");
    view = finder.findRequiredView(source, R.id.find_search_result_etSearchContent, "field 'find_search_result_etSearchContent'");
    target.find_search_result_etSearchContent = finder.castView(view, R.id.find_search_result_etSearchContent, "field 'find_search_result_etSearchContent'");
    view = finder.findRequiredView(source, R.id.find_search_LlHistoricalLayout, "field 'find_search_LlHistoricalLayout'");
    target.find_search_LlHistoricalLayout = finder.castView(view, R.id.find_search_LlHistoricalLayout, "field 'find_search_LlHistoricalLayout'");
    view = finder.findRequiredView(source, R.id.find_search_LlSearchData, "field 'find_search_LlSearchData'");
    target.find_search_LlSearchData = finder.castView(view, R.id.find_search_LlSearchData, "field 'find_search_LlSearchData'");
    view = finder.findRequiredView(source, R.id.find_search_historical, "field 'find_search_historical'");
    target.find_search_historical = finder.castView(view, R.id.find_search_historical, "field 'find_search_historical'");
    view = finder.findRequiredView(source, R.id.find_search_result_tvCancel, "method 'click'");
    unbinder.tvCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches click only once; both buttons share the one click method, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_settled, "method 'click'");
    unbinder.goSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FindSearchDialogFragment> implements Unbinder {
    private T target;

    View tvCancelView;

    View goSettledView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is cleared after the hook runs, so a second call
      // throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields set in bind so the fragment no longer holds its views, and removes the
     * listeners, which capture target.
     */
    protected void unbind(T target) {
      target.mXRecylcerView = null;

      target.mSwipeRefreshLayout = null;

      target.data_layout = null;

      target.nodata_layout = null;

      target.goInterestedList = null;

      target.find_search_result_etSearchContent = null;

      target.find_search_LlHistoricalLayout = null;

      target.find_search_LlSearchData = null;

      target.find_search_historical = null;

      tvCancelView.setOnClickListener(null);

      goSettledView.setOnClickListener(null);
    }
  }
}
