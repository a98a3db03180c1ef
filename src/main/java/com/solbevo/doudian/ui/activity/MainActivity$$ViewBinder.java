/*
 * Connects MainActivity's layout views to its fields and wires the five bottom tab buttons to its
 * click method. bind looks up each view id in source through the Finder and casts it where the
 * field type needs it. For the tab buttons it also stores the view in an InnerUnbinder and
 * attaches a debouncing listener that forwards to target.click. The returned InnerUnbinder
 * reverses this: unbind nulls every bound field, detaches the five listeners, and may run only
 * once per bind.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.viewpager.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as it is bound.
    // unbind needs those references because it clears the target's own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mainNoScrollViewPager, "field 'mainNoScrollViewPager'");
    target.mainNoScrollViewPager = finder.castView(view, R.id.mainNoScrollViewPager, "field 'mainNoScrollViewPager'");
    // No cast is needed here because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_share_information_rdo_bg, "field 'mView_share_information_rdo_bg'");
    target.mView_share_information_rdo_bg = view;
    view = finder.findRequiredView(source, R.id.mainGuideLayout, "field 'mainGuideLayout'");
    target.mainGuideLayout = finder.castView(view, R.id.mainGuideLayout, "field 'mainGuideLayout'");
    // The description names both the field and the click method, so the Finder can identify every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.rbo_strictselection, "field 'mRboStrictselection' and method 'click'");
    target.mRboStrictselection = finder.castView(view, R.id.rbo_strictselection, "field 'mRboStrictselection'");
    unbinder.viewStrictselection = view;
    // All five tab listeners call the same target.click, and the activity tells the tabs apart by
    // the clicked view's id. DebouncingOnClickListener filters rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbo_infotheshop, "field 'mRboInfotheshop' and method 'click'");
    target.mRboInfotheshop = finder.castView(view, R.id.rbo_infotheshop, "field 'mRboInfotheshop'");
    unbinder.viewInfotheshop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbo_filter, "field 'mRboFilter' and method 'click'");
    target.mRboFilter = finder.castView(view, R.id.rbo_filter, "field 'mRboFilter'");
    unbinder.viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbo_information, "field 'mRboInformation' and method 'click'");
    target.mRboInformation = finder.castView(view, R.id.rbo_information, "field 'mRboInformation'");
    unbinder.viewInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbo_my, "field 'mBboMy' and method 'click'");
    target.mBboMy = finder.castView(view, R.id.rbo_my, "field 'mBboMy'");
    unbinder.viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    View viewStrictselection;

    View viewInfotheshop;

    View viewFilter;

    View viewInformation;

    View viewMy;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated unbind throws instead of running the field clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached through the views held in this unbinder, so the click wiring is
     * removed no matter when the target's fields are nulled.
     */
    protected void unbind(T target) {
      target.mainNoScrollViewPager = null;
      target.mView_share_information_rdo_bg = null;
      target.mainGuideLayout = null;

      viewStrictselection.setOnClickListener(null);
      target.mRboStrictselection = null;

      viewInfotheshop.setOnClickListener(null);
      target.mRboInfotheshop = null;

      viewFilter.setOnClickListener(null);
      target.mRboFilter = null;

      viewInformation.setOnClickListener(null);
      target.mRboInformation = null;

      viewMy.setOnClickListener(null);
      target.mBboMy = null;
    }
  }
}
