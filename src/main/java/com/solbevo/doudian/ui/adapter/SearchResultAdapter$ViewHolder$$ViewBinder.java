/*
 * Fills the fifteen view fields of a SearchResultAdapter.ViewHolder from a row view and later
 * clears them again. bind looks up each field's view by resource id through the Finder, casts it
 * to the field's type and stores it on the target. It then hands back an InnerUnbinder that keeps
 * the target until unbind is called. unbind sets the same fifteen fields to null and may run once
 * per bind; a second call throws.
 */
package com.solbevo.doudian.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

/**
 * T may be ViewHolder or any subclass, so one binder serves a holder type together with its
 * subclasses.
 */
public class SearchResultAdapter$ViewHolder$$ViewBinder<T extends SearchResultAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it only reaches the caller if every lookup
    // and cast below succeeds; a failure on any field ends bind with an exception instead.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field, so the error raised when the id is absent from source says
    // which field could not be bound.
    view = finder.findRequiredView(source, R.id.ll_item_strict_selection, "field 'll_item_strict_selection'");
    // castView turns the plain View into the field's declared type, here a LinearLayout; the same
    // label is used if that cast does not fit.
    target.ll_item_strict_selection = finder.castView(view, R.id.ll_item_strict_selection, "field 'll_item_strict_selection'");
    view = finder.findRequiredView(source, R.id.iv_item_strict_selectionHeadImage, "field 'iv_item_strict_selectionHeadImage'");
    target.iv_item_strict_selectionHeadImage = finder.castView(view, R.id.iv_item_strict_selectionHeadImage, "field 'iv_item_strict_selectionHeadImage'");
    view = finder.findRequiredView(source, R.id.iv_item_strict_selectionBgImage, "field 'iv_item_strict_selectionBgImage'");
    target.iv_item_strict_selectionBgImage = finder.castView(view, R.id.iv_item_strict_selectionBgImage, "field 'iv_item_strict_selectionBgImage'");
    view = finder.findRequiredView(source, R.id.iv_item_strict_selection_dianfu, "field 'iv_item_strict_selection_dianfu'");
    target.iv_item_strict_selection_dianfu = finder.castView(view, R.id.iv_item_strict_selection_dianfu, "field 'iv_item_strict_selection_dianfu'");
    view = finder.findRequiredView(source, R.id.iv_item_strict_selection_mianfei, "field 'iv_item_strict_selection_mianfei'");
    target.iv_item_strict_selection_mianfei = finder.castView(view, R.id.iv_item_strict_selection_mianfei, "field 'iv_item_strict_selection_mianfei'");
    view = finder.findRequiredView(source, R.id.tv_item_strict_selectionName, "field 'tv_item_strict_selectionName'");
    target.tv_item_strict_selectionName = finder.castView(view, R.id.tv_item_strict_selectionName, "field 'tv_item_strict_selectionName'");
    view = finder.findRequiredView(source, R.id.tv_item_strict_selectionTitle, "field 'tv_item_strict_selectionTitle'");
    target.tv_item_strict_selectionTitle = finder.castView(view, R.id.tv_item_strict_selectionTitle, "field 'tv_item_strict_selectionTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_strict_selectionContent, "field 'tv_item_strict_selectionContent'");
    target.tv_item_strict_selectionContent = finder.castView(view, R.id.tv_item_strict_selectionContent, "field 'tv_item_strict_selectionContent'");
    view = finder.findRequiredView(source, R.id.tv_item_strict_selectionStoreType, "field 'tv_item_strict_selectionStoreType'");
    target.tv_item_strict_selectionStoreType = finder.castView(view, R.id.tv_item_strict_selectionStoreType, "field 'tv_item_strict_selectionStoreType'");
    view = finder.findRequiredView(source, R.id.tv_item_strict_selectionTvAgentShopNumber, "field 'tv_item_strict_selectionTvAgentShopNumber'");
    target.tv_item_strict_selectionTvAgentShopNumber = finder.castView(view, R.id.tv_item_strict_selectionTvAgentShopNumber, "field 'tv_item_strict_selectionTvAgentShopNumber'");
    view = finder.findRequiredView(source, R.id.tv_item_strict_selectionTvManyPayNumber, "field 'tv_item_strict_selectionTvManyPayNumber'");
    target.tv_item_strict_selectionTvManyPayNumber = finder.castView(view, R.id.tv_item_strict_selectionTvManyPayNumber, "field 'tv_item_strict_selectionTvManyPayNumber'");
    view = finder.findRequiredView(source, R.id.iv_item_strict_selectionLL, "field 'iv_item_strict_selectionLL'");
    target.iv_item_strict_selectionLL = finder.castView(view, R.id.iv_item_strict_selectionLL, "field 'iv_item_strict_selectionLL'");
    view = finder.findRequiredView(source, R.id.fl_item_strict_selection_line, "field 'fl_item_strict_selection_line'");
    target.fl_item_strict_selection_line = finder.castView(view, R.id.fl_item_strict_selection_line, "field 'fl_item_strict_selection_line'");
    view = finder.findRequiredView(source, R.id.item_strict_selectionRl, "field 'item_strict_selectionRl'");
    target.item_strict_selectionRl = finder.castView(view, R.id.item_strict_selectionRl, "field 'item_strict_selectionRl'");
    view = finder.findRequiredView(source, R.id.item_strict_selectionLlPurchase, "field 'item_strict_selectionLlPurchase'");
    target.item_strict_selectionLlPurchase = finder.castView(view, R.id.item_strict_selectionLlPurchase, "field 'item_strict_selectionLlPurchase'");
    return unbinder;
  }

  /**
   * Kept as a protected hook so a subclass can return its own InnerUnbinder and clear extra fields
   * after these.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder between bind and unbind; its unbind(T) must clear the same fields bind
   * assigned.
   */
  protected static class InnerUnbinder<T extends SearchResultAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null while bindings are live; null marks them as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice is rejected, since the target is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, so the overridable unbind(T) still
      // gets the holder.
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field by field, leaving the holder with no references to the row's views.
     */
    protected void unbind(T target) {
      target.ll_item_strict_selection = null;
      target.iv_item_strict_selectionHeadImage = null;
      target.iv_item_strict_selectionBgImage = null;
      target.iv_item_strict_selection_dianfu = null;
      target.iv_item_strict_selection_mianfei = null;
      target.tv_item_strict_selectionName = null;
      target.tv_item_strict_selectionTitle = null;
      target.tv_item_strict_selectionContent = null;
      target.tv_item_strict_selectionStoreType = null;
      target.tv_item_strict_selectionTvAgentShopNumber = null;
      target.tv_item_strict_selectionTvManyPayNumber = null;
      target.iv_item_strict_selectionLL = null;
      target.fl_item_strict_selection_line = null;
      target.item_strict_selectionRl = null;
      target.item_strict_selectionLlPurchase = null;
    }
  }
}
