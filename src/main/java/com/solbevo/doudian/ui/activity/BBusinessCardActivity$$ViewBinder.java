/*
 * Binds the card screen's views into the activity's fields and sends clicks on four of those views
 * to the activity's click method. bind looks up each view by id in source, casts it to the field's
 * type and stores it on the target. For each clickable view it also keeps the view in the
 * InnerUnbinder and attaches a debouncing listener. The returned InnerUnbinder holds the target
 * and those four views, so a later unbind can clear every field and detach every listener; a
 * second unbind throws.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

/**
 * T is bounded by the activity, so the same binder accepts the activity or any subclass of it.
 */
public class BBusinessCardActivity$$ViewBinder<T extends BBusinessCardActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes bind
   * fail instead of leaving a null field behind.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bbusiness_card_ivHeadImage, "field 'mBbusiness_card_ivHeadImage'");
    target.mBbusiness_card_ivHeadImage = finder.castView(view, R.id.bbusiness_card_ivHeadImage, "field 'mBbusiness_card_ivHeadImage'");
    view = finder.findRequiredView(source, R.id.bbusiness_card_tvName, "field 'mBbusiness_card_tvName'");
    target.mBbusiness_card_tvName = finder.castView(view, R.id.bbusiness_card_tvName, "field 'mBbusiness_card_tvName'");
    view = finder.findRequiredView(source, R.id.bbusiness_card_tvPosition, "field 'mBbusiness_card_tvPosition'");
    target.mBbusiness_card_tvPosition = finder.castView(view, R.id.bbusiness_card_tvPosition, "field 'mBbusiness_card_tvPosition'");
    // This view is both a field and a click target, so its lookup description names the field and
    // the method.
    view = finder.findRequiredView(source, R.id.bbusiness_card_tvLeave_a_message, "field 'mBbusiness_card_tvLeave_a_message' and method 'click'");
    target.mBbusiness_card_tvLeave_a_message = finder.castView(view, R.id.bbusiness_card_tvLeave_a_message, "field 'mBbusiness_card_tvLeave_a_message'");
    // The listener is detached through this stored reference, not through the target's field.
    unbinder.leaveMessageView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous click has
    // been dispatched, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bbusiness_card_tvOpen, "field 'mBbusiness_card_tvOpen'");
    target.mBbusiness_card_tvOpen = finder.castView(view, R.id.bbusiness_card_tvOpen, "field 'mBbusiness_card_tvOpen'");
    view = finder.findRequiredView(source, R.id.bbusiness_card_ivOpen, "field 'mBbusiness_card_ivOpen'");
    target.mBbusiness_card_ivOpen = finder.castView(view, R.id.bbusiness_card_ivOpen, "field 'mBbusiness_card_ivOpen'");
    view = finder.findRequiredView(source, R.id.bbusiness_card_rvEarnestMoneyList, "field 'mbbusiness_card_rvEarnestMoneyList'");
    target.mbbusiness_card_rvEarnestMoneyList = finder.castView(view, R.id.bbusiness_card_rvEarnestMoneyList, "field 'mbbusiness_card_rvEarnestMoneyList'");
    view = finder.findRequiredView(source, R.id.bbusiness_card_rvTa_customersList, "field 'mBbusiness_card_rvTa_customersList'");
    target.mBbusiness_card_rvTa_customersList = finder.castView(view, R.id.bbusiness_card_rvTa_customersList, "field 'mBbusiness_card_rvTa_customersList'");
    view = finder.findRequiredView(source, R.id.bottom_tvResult, "field 'bottom_tvResult' and method 'click'");
    target.bottom_tvResult = finder.castView(view, R.id.bottom_tvResult, "field 'bottom_tvResult'");
    unbinder.bottomResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bbusiness_card_LlRecommandReason, "field 'bbusiness_card_LlRecommandReason'");
    target.bbusiness_card_LlRecommandReason = finder.castView(view, R.id.bbusiness_card_LlRecommandReason, "field 'bbusiness_card_LlRecommandReason'");
    view = finder.findRequiredView(source, R.id.bbusiness_card_TvRecommandReason, "field 'bbusiness_card_TvRecommandReason'");
    target.bbusiness_card_TvRecommandReason = finder.castView(view, R.id.bbusiness_card_TvRecommandReason, "field 'bbusiness_card_TvRecommandReason'");
    view = finder.findRequiredView(source, R.id.bbusiness_card_LlQualifications, "field 'bbusiness_card_LlQualifications'");
    target.bbusiness_card_LlQualifications = finder.castView(view, R.id.bbusiness_card_LlQualifications, "field 'bbusiness_card_LlQualifications'");
    view = finder.findRequiredView(source, R.id.bbusiness_card_TvQualifications, "field 'bbusiness_card_TvQualifications'");
    target.bbusiness_card_TvQualifications = finder.castView(view, R.id.bbusiness_card_TvQualifications, "field 'bbusiness_card_TvQualifications'");
    view = finder.findRequiredView(source, R.id.bbusiness_card_RlBottom, "field 'bbusiness_card_RlBottom'");
    target.bbusiness_card_RlBottom = finder.castView(view, R.id.bbusiness_card_RlBottom, "field 'bbusiness_card_RlBottom'");
    // rl_right has no field on the target and is bound only for its click, so the unbinder holds
    // the only reference to it.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'click'");
    unbinder.rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // As with rl_right, only the click is bound, and the view is kept solely for unbinding.
    view = finder.findRequiredView(source, R.id.bbusiness_card_llOpen, "method 'click'");
    unbinder.llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four click views until unbind; once unbound it refuses further calls.
   */
  protected static class InnerUnbinder<T extends BBusinessCardActivity> implements Unbinder {
    private T target;

    View leaveMessageView;

    View bottomResultView;

    View rlRightView;

    View llOpenView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null after clearing, and that null is the marker that turns any later call
     * into an IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every bound field back to null and removes each click listener, so the activity keeps
     * no view references and the views no longer call into the activity after unbinding.
     */
    protected void unbind(T target) {
      target.mBbusiness_card_ivHeadImage = null;
      target.mBbusiness_card_tvName = null;
      target.mBbusiness_card_tvPosition = null;
      leaveMessageView.setOnClickListener(null);
      target.mBbusiness_card_tvLeave_a_message = null;
      target.mBbusiness_card_tvOpen = null;
      target.mBbusiness_card_ivOpen = null;
      target.mbbusiness_card_rvEarnestMoneyList = null;
      target.mBbusiness_card_rvTa_customersList = null;
      bottomResultView.setOnClickListener(null);
      target.bottom_tvResult = null;
      target.bbusiness_card_LlRecommandReason = null;
      target.bbusiness_card_TvRecommandReason = null;
      target.bbusiness_card_LlQualifications = null;
      target.bbusiness_card_TvQualifications = null;
      target.bbusiness_card_RlBottom = null;
      rlRightView.setOnClickListener(null);
      llOpenView.setOnClickListener(null);
    }
  }
}
