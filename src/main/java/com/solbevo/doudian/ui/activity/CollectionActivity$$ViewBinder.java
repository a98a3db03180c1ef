/*
 * Binds CollectionActivity's two tab buttons, two indicator views and its pager to the activity's
 * fields. Debounced clicks on both tab buttons go to target.click. The indicators are stored as
 * plain View with no cast. The returned InnerUnbinder keeps the two clickable views so that unbind
 * can drop their listeners before nulling all five fields. unbind is allowed only once.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.viewpager.NoScrollViewPager;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.collection_tvStrictselection, "field 'mCollection_tvStrictselection' and method 'click'");
    target.mCollection_tvStrictselection = finder.castView(view, R.id.collection_tvStrictselection, "field 'mCollection_tvStrictselection'");
    // Stored so that unbind can remove this view's listener through this reference.
    unbinder.tvStrictselectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collection_rlInfotheshop, "field 'mCollection_rlInfotheshop' and method 'click'");
    target.mCollection_rlInfotheshop = finder.castView(view, R.id.collection_rlInfotheshop, "field 'mCollection_rlInfotheshop'");
    unbinder.rlInfotheshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // No cast is needed, because the target's indicator fields are declared as View.
    view = finder.findRequiredView(source, R.id.collection_view1, "field 'mCollection_view1'");
    target.mCollection_view1 = view;
    view = finder.findRequiredView(source, R.id.collection_view2, "field 'mCollection_view2'");
    target.mCollection_view2 = view;
    view = finder.findRequiredView(source, R.id.collection_vp, "field 'collection_vp'");
    target.collection_vp = finder.castView(view, R.id.collection_vp, "field 'collection_vp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Setting target to null after the first unbind makes a second call throw IllegalStateException.
   */
  protected static class InnerUnbinder<T extends CollectionActivity> implements Unbinder {
    private T target;

    View tvStrictselectionView;

    View rlInfotheshopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable view loses its listener before its field is cleared. The pager's adapter and
     * page listener, set by the activity, are not touched here.
     */
    protected void unbind(T target) {
      tvStrictselectionView.setOnClickListener(null);
      target.mCollection_tvStrictselection = null;
      rlInfotheshopView.setOnClickListener(null);
      target.mCollection_rlInfotheshop = null;
      target.mCollection_view1 = null;
      target.mCollection_view2 = null;
      target.collection_vp = null;
    }
  }
}
