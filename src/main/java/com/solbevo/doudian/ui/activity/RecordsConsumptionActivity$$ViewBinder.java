/*
 * Connects a RecordsConsumptionActivity's fields to views found in source and sends clicks on its
 * two radio buttons to the activity's click method. bind looks up each view by id and stores it on
 * the target. It keeps the two clickable views in an InnerUnbinder, which unbind later uses to
 * detach their listeners and null every bound field.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.viewpager.NoScrollViewPager;

public class RecordsConsumptionActivity$$ViewBinder<T extends com.solbevo.doudian.ui.activity.RecordsConsumptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if source has no view with this id; the quoted text names the field
    // so that failure says which binding broke.
    view = finder.findRequiredView(source, R.id.tv_rightText, "field 'mTv_rightText'");
    target.mTv_rightText = finder.castView(view, R.id.tv_rightText, "field 'mTv_rightText'");
    view = finder.findRequiredView(source, R.id.records_of_consumptionRvConsumptionList, "field 'records_of_consumptionRvConsumptionList'");
    target.records_of_consumptionRvConsumptionList = finder.castView(view, R.id.records_of_consumptionRvConsumptionList, "field 'records_of_consumptionRvConsumptionList'");
    view = finder.findRequiredView(source, R.id.records_of_consumption_rdoXiaofei, "field 'records_of_consumption_rdoXiaofei' and method 'click'");
    target.records_of_consumption_rdoXiaofei = finder.castView(view, R.id.records_of_consumption_rdoXiaofei, "field 'records_of_consumption_rdoXiaofei'");
    // The raw view is kept on the unbinder so its listener can still be removed after the target's
    // field has been nulled.
    unbinder.rdoXiaofeiView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.records_of_consumption_rdoChongzhi, "field 'records_of_consumption_rdoChongzhi' and method 'click'");
    target.records_of_consumption_rdoChongzhi = finder.castView(view, R.id.records_of_consumption_rdoChongzhi, "field 'records_of_consumption_rdoChongzhi'");
    unbinder.rdoChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.records_of_consumption_view1, "field 'records_of_consumption_view1'");
    // The indicator views are stored as plain View, so no cast is needed.
    target.records_of_consumption_view1 = view;
    view = finder.findRequiredView(source, R.id.records_of_consumption_view2, "field 'records_of_consumption_view2'");
    target.records_of_consumption_view2 = view;
    view = finder.findRequiredView(source, R.id.records_of_consumption_vp, "field 'records_of_consumption_vp'");
    target.records_of_consumption_vp = finder.castView(view, R.id.records_of_consumption_vp, "field 'records_of_consumption_vp'");
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can return its own unbinder that also clears the
   * subclass's bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.solbevo.doudian.ui.activity.RecordsConsumptionActivity> implements Unbinder {
    private T target;

    View rdoXiaofeiView;

    View rdoChongzhiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, because the target's fields are
     * nulled here as well.
     */
    protected void unbind(T target) {
      target.mTv_rightText = null;
      target.records_of_consumptionRvConsumptionList = null;
      rdoXiaofeiView.setOnClickListener(null);
      target.records_of_consumption_rdoXiaofei = null;
      rdoChongzhiView.setOnClickListener(null);
      target.records_of_consumption_rdoChongzhi = null;
      target.records_of_consumption_view1 = null;
      target.records_of_consumption_view2 = null;
      target.records_of_consumption_vp = null;
    }
  }
}
