/*
 * Connects a RecordAdapter.ViewHolder to the three text views of a record row. bind finds each id
 * in the source, casts the view to the field's type and assigns it. The returned unbinder later
 * sets the three fields back to null.
 */
package com.solbevo.doudian.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class RecordAdapter$ViewHolder$$ViewBinder<T extends RecordAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Returned only once all three lookups succeed; a missing view throws before the unbinder is
    // returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_consumption_record_childsTvName, "field 'item_consumption_record_childsTvName'");
    target.item_consumption_record_childsTvName = finder.castView(view, R.id.item_consumption_record_childsTvName, "field 'item_consumption_record_childsTvName'");
    view = finder.findRequiredView(source, R.id.item_consumption_record_childsTvPrice, "field 'item_consumption_record_childsTvPrice'");
    target.item_consumption_record_childsTvPrice = finder.castView(view, R.id.item_consumption_record_childsTvPrice, "field 'item_consumption_record_childsTvPrice'");
    view = finder.findRequiredView(source, R.id.item_consumption_record_childsTvTime, "field 'item_consumption_record_childsTvTime'");
    target.item_consumption_record_childsTvTime = finder.castView(view, R.id.item_consumption_record_childsTvTime, "field 'item_consumption_record_childsTvTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RecordAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so calling unbind twice fails here instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns, so the two methods stay in step.
     */
    protected void unbind(T target) {
      target.item_consumption_record_childsTvName = null;
      target.item_consumption_record_childsTvPrice = null;
      target.item_consumption_record_childsTvTime = null;
    }
  }
}
