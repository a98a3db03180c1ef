/*
 * Fills each view field of a FindDetailAdapter.ViewHolder with the view that has the matching id
 * in the source, and returns an unbinder that later sets the same fields back to null. bind
 * creates the unbinder first. Then, for each field, it calls findRequiredView and castView,
 * passing the id and a field description so a failed lookup can name the field. The InnerUnbinder
 * keeps the target until its single allowed unbind call. Subclasses can override createUnbinder or
 * unbind(T) to change what is made or cleared.
 */
package com.solbevo.doudian.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

/**
 * T is bounded by the ViewHolder type so the assignments below can reach its package-visible
 * fields, which this class can do because it shares the adapter's package.
 */
public class FindDetailAdapter$ViewHolder$$ViewBinder<T extends FindDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; a required view that cannot be found ends bind
    // with an exception, and the fields after it stay unset.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, since each view is stored in its field right after it
    // is found.
    View view;
    view = finder.findRequiredView(source, R.id.ll_item_strict_selection, "field 'll_item_strict_selection'");
    // castView returns the type the assignment expects, a LinearLayout here, so a view of another
    // class in the layout fails at this step rather than later in the adapter.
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
    // Despite its prefix, this field is a LinearLayout, so the cast is to LinearLayout.
    view = finder.findRequiredView(source, R.id.iv_item_strict_selectionLL, "field 'iv_item_strict_selectionLL'");
    target.iv_item_strict_selectionLL = finder.castView(view, R.id.iv_item_strict_selectionLL, "field 'iv_item_strict_selectionLL'");
    // This field is cast to RelativeLayout, the only RelativeLayout among the bound views.
    view = finder.findRequiredView(source, R.id.item_strict_selectionRl, "field 'item_strict_selectionRl'");
    target.item_strict_selectionRl = finder.castView(view, R.id.item_strict_selectionRl, "field 'item_strict_selectionRl'");
    view = finder.findRequiredView(source, R.id.item_strict_selectionLlPurchase, "field 'item_strict_selectionLlPurchase'");
    target.item_strict_selectionLlPurchase = finder.castView(view, R.id.item_strict_selectionLlPurchase, "field 'item_strict_selectionLlPurchase'");
    view = finder.findRequiredView(source, R.id.item_strict_selectionTvSample, "field 'item_strict_selectionTvSample'");
    target.item_strict_selectionTvSample = finder.castView(view, R.id.item_strict_selectionTvSample, "field 'item_strict_selectionTvSample'");
    view = finder.findRequiredView(source, R.id.item_strict_selectionTvWholeCase, "field 'item_strict_selectionTvWholeCase'");
    target.item_strict_selectionTvWholeCase = finder.castView(view, R.id.item_strict_selectionTvWholeCase, "field 'item_strict_selectionTvWholeCase'");
    view = finder.findRequiredView(source, R.id.item_strict_selectionTvlxfs, "field 'item_strict_selectionTvlxfs'");
    target.item_strict_selectionTvlxfs = finder.castView(view, R.id.item_strict_selectionTvlxfs, "field 'item_strict_selectionTvlxfs'");
    view = finder.findRequiredView(source, R.id.item_strict_selectionTvTop, "field 'item_strict_selectionTvTop'");
    target.item_strict_selectionTvTop = finder.castView(view, R.id.item_strict_selectionTvTop, "field 'item_strict_selectionTvTop'");
    view = finder.findRequiredView(source, R.id.iv_item_strict_selectionVip, "field 'iv_item_strict_selectionVip'");
    target.iv_item_strict_selectionVip = finder.castView(view, R.id.iv_item_strict_selectionVip, "field 'iv_item_strict_selectionVip'");
    // The returned unbinder holds the target, so the caller must keep it to clear these fields
    // later.
    return unbinder;
  }

  /**
   * This is an override point so a subclass can return its own InnerUnbinder that clears extra
   * state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The class is static, so an unbinder holds only its target and no reference to the binder that
   * made it.
   */
  protected static class InnerUnbinder<T extends FindDetailAdapter.ViewHolder> implements Unbinder {
    /**
     * The target stays non-null while the bindings are live; null marks them as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Setting the target to null after clearing arms the guard above and drops the unbinder's
      // reference to the holder.
      target = null;
    }

    /**
     * This clears the same nineteen fields that bind sets, in the same order; a subclass that
     * overrides it should call it to keep that match.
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
      target.item_strict_selectionRl = null;
      target.item_strict_selectionLlPurchase = null;
      target.item_strict_selectionTvSample = null;
      target.item_strict_selectionTvWholeCase = null;
      target.item_strict_selectionTvlxfs = null;
      target.item_strict_selectionTvTop = null;
      target.iv_item_strict_selectionVip = null;
    }
  }
}
