/*
 * Connects a FindSearchDialogFragment2 to its inflated views. bind looks up each required view id
 * in the source and casts it into the matching fragment field, then hooks the cancel and
 * go-settled views to the fragment's click method through debouncing listeners. It returns an
 * InnerUnbinder that remembers those two clickable views. A later unbind uses them to null the
 * nine view fields and detach both listeners. bind must run before unbind, and each binding can be
 * unbound only once.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class FindSearchDialogFragment2$$ViewBinder<T extends FindSearchDialogFragment2> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source instead of returning null, so
   * once bind returns every listed field holds a view. The string argument names the field or
   * method for that error message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored into it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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
    // The view is kept on the unbinder because the fragment has no field for it, and unbind needs
    // it to clear the listener.
    unbinder.cancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both clickable views call the same click method, and the fragment tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.go_settled, "method 'click'");
    unbinder.settledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subclass with extra
   * views to release.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind, together with the two views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends FindSearchDialogFragment2> implements Unbinder {
    private T target;

    View cancelView;

    View settledView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind and removes both click listeners. Afterwards the fragment
     * keeps no references to the old view hierarchy, and those views no longer call back into it.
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

      cancelView.setOnClickListener(null);
      settledView.setOnClickListener(null);
    }
  }
}
