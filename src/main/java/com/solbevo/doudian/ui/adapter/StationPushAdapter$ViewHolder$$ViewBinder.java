/*
 * Binds the three views of a StationPushAdapter.ViewHolder by resource ID and returns an Unbinder
 * that clears them again. bind finds each required view through the Finder, casts it to the
 * field's type and stores it on the target. The returned InnerUnbinder keeps the target until
 * unbind sets all three fields back to null. After that it drops its own reference, so a second
 * unbind throws IllegalStateException.
 */
package com.solbevo.doudian.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.customtextview.ExpandTextView2;

public class StationPushAdapter$ViewHolder$$ViewBinder<T extends StationPushAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_station_pushTvTitle, "field 'item_station_pushTvTitle'");
    target.item_station_pushTvTitle = finder.castView(view, R.id.item_station_pushTvTitle, "field 'item_station_pushTvTitle'");
    view = finder.findRequiredView(source, R.id.item_station_pushTvTime, "field 'item_station_pushTvTime'");
    target.item_station_pushTvTime = finder.castView(view, R.id.item_station_pushTvTime, "field 'item_station_pushTvTime'");
    view = finder.findRequiredView(source, R.id.item_station_pushTvContent, "field 'item_station_pushTvContent'");
    target.item_station_pushTvContent = finder.castView(view, R.id.item_station_pushTvContent, "field 'item_station_pushTvContent'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose unbind(T) clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StationPushAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reached only from unbind(), while the target is still held.
     */
    protected void unbind(T target) {
      target.item_station_pushTvTitle = null;
      target.item_station_pushTvTime = null;
      target.item_station_pushTvContent = null;
    }
  }
}
