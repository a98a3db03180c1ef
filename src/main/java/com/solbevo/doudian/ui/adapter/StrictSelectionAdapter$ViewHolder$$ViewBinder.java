/*
 * Fills each view field of a StrictSelectionAdapter.ViewHolder from the item layout and returns an
 * Unbinder that sets those same fields back to null. bind looks up every id under source through
 * the Finder, casts the view to the field's type and assigns it. It then returns the InnerUnbinder
 * that createUnbinder made before any lookup. Calling unbind on that object clears the nineteen
 * fields once and throws on any later call.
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
 * T is bounded to the holder type so its package-private view fields can be written directly from
 * this class, which shares the holder's package.
 */
public class StrictSelectionAdapter$ViewHolder$$ViewBinder<T extends StrictSelectionAdapter.ViewHolder> implements ViewBinder<T> {

    /**
     * Each view is found with findRequiredView and then cast with castView. The quoted field text
     * is only the label the Finder puts in its error when an id is missing or has another type, so
     * a layout lacking any of these ids stops the bind at that point.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and holds the target it will later clear.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup and is overwritten before each cast.
        View view;
        // This is the root layout of the card; the adapter attaches its click and long-click
        // listeners here.
        view = finder.findRequiredView(source, R.id.ll_item_strict_selection, "field 'll_item_strict_selection'");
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
        // castView takes its result type from the field it is assigned to, so this one comes back
        // as the LinearLayout declared on the holder.
        view = finder.findRequiredView(source, R.id.iv_item_strict_selectionLL, "field 'iv_item_strict_selectionLL'");
        target.iv_item_strict_selectionLL = finder.castView(view, R.id.iv_item_strict_selectionLL, "field 'iv_item_strict_selectionLL'");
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
        // The caller keeps this object so the view references can be released later.
        return unbinder;
    }

    /**
     * This is a protected hook: a subclass can return its own InnerUnbinder subclass that
     * overrides unbind(T) to clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * It holds the target only until unbind. Being static, it keeps no reference to the binder
     * that created it.
     */
    protected static class InnerUnbinder<T extends StrictSelectionAdapter.ViewHolder> implements Unbinder {
        /**
         * This is null after the first unbind, and that null is what marks the bindings as
         * cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * It is final so the once-only check cannot be skipped; subclasses extend unbind(T)
         * instead.
         */
        @Override
        public final void unbind() {
            // A second call finds target null and throws, so unbind works once per bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is dropped after clearing so this unbinder no longer keeps the holder
            // reachable.
            target = null;
        }

        /**
         * Sets every field assigned in bind back to null, in the same order. Any field added to
         * bind must also be added here.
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
