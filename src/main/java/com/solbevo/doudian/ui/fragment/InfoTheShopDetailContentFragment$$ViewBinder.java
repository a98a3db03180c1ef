/*
 * Binds the views of InfoTheShopDetailContentFragment's layout to its fields, routes taps on two
 * views to its click method, and returns an Unbinder that undoes this. bind looks up each view by
 * resource id in source, casts it to the field's declared type and stores it on the target. The
 * two clickable views are also kept in the InnerUnbinder so that their listeners can be removed
 * later. InnerUnbinder.unbind may run only once: it nulls all 22 bound fields, detaches both
 * listeners and drops the target, and a second call throws.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

public class InfoTheShopDetailContentFragment$$ViewBinder<T extends InfoTheShopDetailContentFragment>
        implements ViewBinder<T> {
    /**
     * Each view is looked up as required, so a missing id fails at once with an error that quotes
     * the description string, such as "field 'mdetail_tvTitle'". The lookups do not depend on each
     * other, but both listener views must be stored before the unbinder is returned.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that the two listener views can be recorded on it while
        // binding proceeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A single View local is reused for every lookup; each castView checks it against the
        // field's declared type, such as TextView or NumberProgressBar.
        view = finder.findRequiredView(source, R.id.detail_tvTitle, "field 'mdetail_tvTitle'");
        target.mdetail_tvTitle = finder.castView(view, R.id.detail_tvTitle, "field 'mdetail_tvTitle'");
        view = finder.findRequiredView(source, R.id.detail_tvContent, "field 'mdetail_tvContent'");
        target.mdetail_tvContent = finder.castView(view, R.id.detail_tvContent, "field 'mdetail_tvContent'");
        view = finder.findRequiredView(source, R.id.detail_tvStore, "field 'mdetail_tvStore'");
        target.mdetail_tvStore = finder.castView(view, R.id.detail_tvStore, "field 'mdetail_tvStore'");
        view = finder.findRequiredView(source, R.id.detail_tvAddress, "field 'mdetail_tvAddress'");
        target.mdetail_tvAddress = finder.castView(view, R.id.detail_tvAddress, "field 'mdetail_tvAddress'");
        view = finder.findRequiredView(source, R.id.detail_tvAcreage, "field 'mdetail_tvAcreage'");
        target.mdetail_tvAcreage = finder.castView(view, R.id.detail_tvAcreage, "field 'mdetail_tvAcreage'");
        view = finder.findRequiredView(source, R.id.detail_llXyjb, "field 'mDetailLlXyjb'");
        target.mDetailLlXyjb = finder.castView(view, R.id.detail_llXyjb, "field 'mDetailLlXyjb'");
        view = finder.findRequiredView(source, R.id.detail_tvUser_impression1, "field 'mdetail_tvUser_impression1'");
        target.mdetail_tvUser_impression1 = finder.castView(view, R.id.detail_tvUser_impression1, "field 'mdetail_tvUser_impression1'");
        view = finder.findRequiredView(source, R.id.detail_tvUser_impression2, "field 'mdetail_tvUser_impression2'");
        target.mdetail_tvUser_impression2 = finder.castView(view, R.id.detail_tvUser_impression2, "field 'mdetail_tvUser_impression2'");
        view = finder.findRequiredView(source, R.id.detail_mNumberProgressBar, "field 'mdetail_mNumberProgressBar'");
        target.mdetail_mNumberProgressBar = finder.castView(view, R.id.detail_mNumberProgressBar, "field 'mdetail_mNumberProgressBar'");
        view = finder.findRequiredView(source, R.id.detail_tvReached, "field 'mdetail_tvReached'");
        target.mdetail_tvReached = finder.castView(view, R.id.detail_tvReached, "field 'mdetail_tvReached'");
        view = finder.findRequiredView(source, R.id.detail_tvUnReached, "field 'mdetail_tvUnReached'");
        target.mdetail_tvUnReached = finder.castView(view, R.id.detail_tvUnReached, "field 'mdetail_tvUnReached'");
        view = finder.findRequiredView(source, R.id.detail_tvUser_impressionExplain, "field 'mdetail_tvUser_impressionExplain'");
        target.mdetail_tvUser_impressionExplain = finder.castView(view, R.id.detail_tvUser_impressionExplain, "field 'mdetail_tvUser_impressionExplain'");
        view = finder.findRequiredView(source, R.id.detail_tvContact_party_b, "field 'mdetail_tvContact_party_b'");
        target.mdetail_tvContact_party_b = finder.castView(view, R.id.detail_tvContact_party_b, "field 'mdetail_tvContact_party_b'");
        view = finder.findRequiredView(source, R.id.detail_tvParty_bHead, "field 'mdetail_tvParty_bHead'");
        target.mdetail_tvParty_bHead = finder.castView(view, R.id.detail_tvParty_bHead, "field 'mdetail_tvParty_bHead'");
        view = finder.findRequiredView(source, R.id.detail_tvParty_bName, "field 'detail_tvParty_bName'");
        target.detail_tvParty_bName = finder.castView(view, R.id.detail_tvParty_bName, "field 'detail_tvParty_bName'");
        view = finder.findRequiredView(source, R.id.detail_tvParty_bPost, "field 'mdetail_tvParty_bPost'");
        target.mdetail_tvParty_bPost = finder.castView(view, R.id.detail_tvParty_bPost, "field 'mdetail_tvParty_bPost'");
        // This view backs both a field and the click handler, which is why the description names
        // both.
        view = finder.findRequiredView(source, R.id.detail_tvContact, "field 'mdetail_tvContact' and method 'click'");
        target.mdetail_tvContact = finder.castView(view, R.id.detail_tvContact, "field 'mdetail_tvContact'");
        // Keeping this view lets unbind clear its listener even after target.mdetail_tvContact has
        // been set to null.
        unbinder.contactView = view;
        // ButterKnife's debouncing listener drops a repeat tap that arrives before the first one
        // is handled, then passes the tapped view to target.click, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.detail_llauthority_review, "field 'mBetail_llauthority_review'");
        target.mBetail_llauthority_review = finder.castView(view, R.id.detail_llauthority_review, "field 'mBetail_llauthority_review'");
        view = finder.findRequiredView(source, R.id.detail_iv_authority_review_head, "field 'mBetail_iv_authority_review_head'");
        target.mBetail_iv_authority_review_head = finder.castView(view, R.id.detail_iv_authority_review_head, "field 'mBetail_iv_authority_review_head'");
        view = finder.findRequiredView(source, R.id.detail_tv_authority_review_name, "field 'mBetail_tv_authority_review_name'");
        target.mBetail_tv_authority_review_name = finder.castView(view, R.id.detail_tv_authority_review_name, "field 'mBetail_tv_authority_review_name'");
        view = finder.findRequiredView(source, R.id.detail_tv_authority_review_content, "field 'mBetail_tv_authority_review_content'");
        target.mBetail_tv_authority_review_content = finder.castView(view, R.id.detail_tv_authority_review_content, "field 'mBetail_tv_authority_review_content'");
        view = finder.findRequiredView(source, R.id.fragment_infotheshop_detail_content_nsv, "field 'fragment_infotheshop_detail_content_nsv'");
        target.fragment_infotheshop_detail_content_nsv = finder.castView(view, R.id.fragment_infotheshop_detail_content_nsv, "field 'fragment_infotheshop_detail_content_nsv'");
        // The customer-service view has no field on the fragment, so the unbinder's reference is
        // the only one kept here.
        view = finder.findRequiredView(source, R.id.detail_tvContact_customer_service, "method 'click'");
        unbinder.customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The caller must keep this unbinder and call unbind once when the views are torn down.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the two listener views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends InfoTheShopDetailContentFragment> implements Unbinder {
        /**
         * Set to null after unbinding; that null is what marks the bindings as cleared.
         */
        private T target;

        /**
         * View of detail_tvContact, stored by bind so its click listener can be removed.
         */
        View contactView;

        /**
         * View of detail_tvContact_customer_service, stored by bind for the same reason.
         */
        View customerServiceView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so that the once-only guard cannot be bypassed; subclasses override unbind(T)
         * instead.
         */
        @Override
        public final void unbind() {
            // Calling unbind a second time reaches this check with a null target and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the fields in the same order bind set them and removes both click listeners, so no
         * listener keeps calling into the fragment afterwards.
         */
        protected void unbind(T target) {
            target.mdetail_tvTitle = null;
            target.mdetail_tvContent = null;
            target.mdetail_tvStore = null;
            target.mdetail_tvAddress = null;
            target.mdetail_tvAcreage = null;
            target.mDetailLlXyjb = null;
            target.mdetail_tvUser_impression1 = null;
            target.mdetail_tvUser_impression2 = null;
            target.mdetail_mNumberProgressBar = null;
            target.mdetail_tvReached = null;
            target.mdetail_tvUnReached = null;
            target.mdetail_tvUser_impressionExplain = null;
            target.mdetail_tvContact_party_b = null;
            target.mdetail_tvParty_bHead = null;
            target.detail_tvParty_bName = null;
            target.mdetail_tvParty_bPost = null;
            // The listener is cleared through the stored view, since the field is set to null on
            // the next line.
            contactView.setOnClickListener(null);
            target.mdetail_tvContact = null;
            target.mBetail_llauthority_review = null;
            target.mBetail_iv_authority_review_head = null;
            target.mBetail_tv_authority_review_name = null;
            target.mBetail_tv_authority_review_content = null;
            target.fragment_infotheshop_detail_content_nsv = null;
            customerServiceView.setOnClickListener(null);
        }
    }
}
