/*
 * Connects the views of a StrictSelectionDetailActivity to its fields and its click handler, and
 * later removes that connection. bind looks up each view by id in the given source through the
 * Finder, casts it to the field's type and stores it on the target. Views that react to clicks are
 * also kept on an InnerUnbinder and get a listener that forwards to target.click. The returned
 * InnerUnbinder holds the target and those views, so unbind can clear the same fields and
 * listeners. bind must run first, and unbind works once, because a second call finds the target
 * already cleared and throws.
 */
package com.solbevo.doudian.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dl7.player.media.IjkPlayerView;
import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.progressbar.CircleNumberProgress;
import com.solbevo.doudian.widget.progressbar.NumberProgressBar;

/**
 * T is bounded by StrictSelectionDetailActivity so that every field written below exists on the
 * target, and a subclass of the activity can be bound through this same class.
 */
public class StrictSelectionDetailActivity$$ViewBinder<T extends com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found. createUnbinder is the overridable hook that decides which
    // InnerUnbinder is used.
    StrictSelectionDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field, and adds "method 'click'" where a handler is attached, so a
    // failure message points at the member that needed this id.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    // castView turns the plain View into the declared type of the target field; a mismatch fails
    // with the same description rather than a bare cast error.
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.slv_strictselection_detail, "field 'mSlvStrictselectionDetail'");
    target.mSlvStrictselectionDetail = finder.castView(view, R.id.slv_strictselection_detail, "field 'mSlvStrictselectionDetail'");
    view = finder.findRequiredView(source, R.id.detail_Rl, "field 'detail_Rl'");
    target.detail_Rl = finder.castView(view, R.id.detail_Rl, "field 'detail_Rl'");
    // This one view both fills detail_LlPaySample and drives click, which is why its description
    // mentions the field and the method.
    view = finder.findRequiredView(source, R.id.detail_LlPaySample, "field 'detail_LlPaySample' and method 'click'");
    target.detail_LlPaySample = finder.castView(view, R.id.detail_LlPaySample, "field 'detail_LlPaySample'");
    // unbind reads the listener owner from this copy rather than from the target field, so
    // removing the listener does not depend on what the activity later stores in that field.
    unbinder.detailLlPaySampleView = view;
    // All eleven click listeners in bind call the same target.click with the clicked view, so
    // click is the single handler that has to tell these sources apart. The debouncing base class
    // filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here the detail_LlPaySample view.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_RvSampleList, "field 'detail_RvSampleList'");
    target.detail_RvSampleList = finder.castView(view, R.id.detail_RvSampleList, "field 'detail_RvSampleList'");
    // The field carries an m prefix that the id lacks; the description uses the field name, so
    // error messages refer to mdetail_ivImageBg.
    view = finder.findRequiredView(source, R.id.detail_ivImageBg, "field 'mdetail_ivImageBg' and method 'click'");
    target.mdetail_ivImageBg = finder.castView(view, R.id.detail_ivImageBg, "field 'mdetail_ivImageBg'");
    unbinder.detailIvImageBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.detail_progress_circle, "field 'mdetail_progress_circle'");
    target.mdetail_progress_circle = finder.castView(view, R.id.detail_progress_circle, "field 'mdetail_progress_circle'");
    view = finder.findRequiredView(source, R.id.detail_tvBranch, "field 'mdetail_tvBranch'");
    target.mdetail_tvBranch = finder.castView(view, R.id.detail_tvBranch, "field 'mdetail_tvBranch'");
    view = finder.findRequiredView(source, R.id.detail_tvCredit_ratingExplain, "field 'mdetail_tvCredit_ratingExplain'");
    target.mdetail_tvCredit_ratingExplain = finder.castView(view, R.id.detail_tvCredit_ratingExplain, "field 'mdetail_tvCredit_ratingExplain'");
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
    // Unlike its party_b neighbours, this field has no m prefix, and the assignment must match the
    // activity's field name exactly.
    view = finder.findRequiredView(source, R.id.detail_tvParty_bName, "field 'detail_tvParty_bName'");
    target.detail_tvParty_bName = finder.castView(view, R.id.detail_tvParty_bName, "field 'detail_tvParty_bName'");
    view = finder.findRequiredView(source, R.id.detail_tvParty_bPost, "field 'mdetail_tvParty_bPost'");
    target.mdetail_tvParty_bPost = finder.castView(view, R.id.detail_tvParty_bPost, "field 'mdetail_tvParty_bPost'");
    view = finder.findRequiredView(source, R.id.detail_tvContact, "field 'mdetail_tvContact' and method 'click'");
    target.mdetail_tvContact = finder.castView(view, R.id.detail_tvContact, "field 'mdetail_tvContact'");
    unbinder.detailTvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_view_flSample, "field 'mBottom_view_flSample' and method 'click'");
    target.mBottom_view_flSample = finder.castView(view, R.id.bottom_view_flSample, "field 'mBottom_view_flSample'");
    unbinder.bottomViewFlSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_view_flWholeCase, "field 'mBottom_view_flWholeCase' and method 'click'");
    target.mBottom_view_flWholeCase = finder.castView(view, R.id.bottom_view_flWholeCase, "field 'mBottom_view_flWholeCase'");
    unbinder.bottomViewFlWholeCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_view_tvSample, "field 'mBottom_view_tvSample'");
    target.mBottom_view_tvSample = finder.castView(view, R.id.bottom_view_tvSample, "field 'mBottom_view_tvSample'");
    view = finder.findRequiredView(source, R.id.bottom_view_tvWholeCase, "field 'mBottom_view_tvWholeCase'");
    target.mBottom_view_tvWholeCase = finder.castView(view, R.id.bottom_view_tvWholeCase, "field 'mBottom_view_tvWholeCase'");
    // Both radio buttons get plain click listeners, not checked-change listeners, so click runs on
    // every tap, even when the tapped button is already checked.
    view = finder.findRequiredView(source, R.id.detail_RbPicture, "field 'mDetail_RbPicture' and method 'click'");
    target.mDetail_RbPicture = finder.castView(view, R.id.detail_RbPicture, "field 'mDetail_RbPicture'");
    unbinder.detailRbPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_RbVideo, "field 'mDetail_RbVideo' and method 'click'");
    target.mDetail_RbVideo = finder.castView(view, R.id.detail_RbVideo, "field 'mDetail_RbVideo'");
    unbinder.detailRbVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The player view is bound as a field only, with no listener attached here.
    view = finder.findRequiredView(source, R.id.detail_ijkPV, "field 'mPlayerView'");
    target.mPlayerView = finder.castView(view, R.id.detail_ijkPV, "field 'mPlayerView'");
    // These four views are bound as fields only, without click forwarding, so their behaviour on
    // tap comes from the view type and anything the activity sets itself.
    view = finder.findRequiredView(source, R.id.detail_tv_authority_review_CBpdyx, "field 'detail_tv_authority_review_CBpdyx'");
    target.detail_tv_authority_review_CBpdyx = finder.castView(view, R.id.detail_tv_authority_review_CBpdyx, "field 'detail_tv_authority_review_CBpdyx'");
    view = finder.findRequiredView(source, R.id.detail_tv_authority_review_CBhtrz, "field 'detail_tv_authority_review_CBhtrz'");
    target.detail_tv_authority_review_CBhtrz = finder.castView(view, R.id.detail_tv_authority_review_CBhtrz, "field 'detail_tv_authority_review_CBhtrz'");
    view = finder.findRequiredView(source, R.id.detail_tv_authority_review_CBfprz, "field 'detail_tv_authority_review_CBfprz'");
    target.detail_tv_authority_review_CBfprz = finder.castView(view, R.id.detail_tv_authority_review_CBfprz, "field 'detail_tv_authority_review_CBfprz'");
    view = finder.findRequiredView(source, R.id.detail_tv_authority_review_CBjfrz, "field 'detail_tv_authority_review_CBjfrz'");
    target.detail_tv_authority_review_CBjfrz = finder.castView(view, R.id.detail_tv_authority_review_CBjfrz, "field 'detail_tv_authority_review_CBjfrz'");
    // No castView here: the field receives the plain View returned by the lookup.
    view = finder.findRequiredView(source, R.id.data_layout, "field 'data_layout'");
    target.data_layout = view;
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
    target.nodata_layout = view;
    view = finder.findRequiredView(source, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
    target.nodata_layoutIvImage = finder.castView(view, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
    view = finder.findRequiredView(source, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    target.nodata_layoutTvTitle = finder.castView(view, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    // The retry-style view inside the no-data layout forwards to the same click handler as the
    // detail views.
    view = finder.findRequiredView(source, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick' and method 'click'");
    target.nodata_layoutTvclick = finder.castView(view, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick'");
    unbinder.nodataLayoutTvclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, the views are not stored on the target at all. They exist only to forward
    // clicks, so the unbinder's reference is the only handle this binding keeps to them.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'click'");
    unbinder.rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_tvContact_customer_service, "method 'click'");
    unbinder.detailTvContactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_TvPaySample, "method 'click'");
    unbinder.detailTvPaySampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The caller must hold on to this unbinder to undo the binding later.
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an InnerUnbinder subclass that clears extra
   * members.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a click listener, which is exactly what unbind
   * needs: fields are cleared through the target, listeners through these stored views.
   */
  protected static class InnerUnbinder<T extends com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity> implements Unbinder {
    /**
     * target doubles as the bound flag: it is non-null from construction and null once unbind has
     * finished.
     */
    private T target;

    /**
     * Each view field below is set by bind right after its listener is attached and is read only
     * by unbind(T).
     */
    View detailLlPaySampleView;

    View detailIvImageBgView;

    View detailTvContactView;

    View bottomViewFlSampleView;

    View bottomViewFlWholeCaseView;

    View detailRbPictureView;

    View detailRbVideoView;

    View nodataLayoutTvclickView;

    /**
     * This view and the two after it have no matching field on the target.
     */
    View rlRightView;

    View detailTvContactCustomerServiceView;

    View detailTvPaySampleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails fast with a clear message instead of dereferencing a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled, so if unbind(T) throws partway, target stays set
      // and the guard above still allows another attempt.
      unbind(target);
      target = null;
    }

    /**
     * Every stored view is dereferenced without a null check, so this relies on bind having
     * completed, which is always true when the unbinder came from bind. Overrides can clear extra
     * members and call this one.
     */
    protected void unbind(T target) {
      target.mRlTitle = null;
      target.mSlvStrictselectionDetail = null;
      target.detail_Rl = null;
      // The listener is removed before the matching field is nulled, keeping the same pairing that
      // bind set up.
      detailLlPaySampleView.setOnClickListener(null);
      target.detail_LlPaySample = null;
      target.detail_RvSampleList = null;
      detailIvImageBgView.setOnClickListener(null);
      target.mdetail_ivImageBg = null;
      target.mdetail_tvTitle = null;
      target.mdetail_tvContent = null;
      target.mdetail_tvStore = null;
      target.mdetail_tvAddress = null;
      target.mdetail_tvAcreage = null;
      // Only references are dropped here; no view state is reset.
      target.mdetail_progress_circle = null;
      target.mdetail_tvBranch = null;
      target.mdetail_tvCredit_ratingExplain = null;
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
      detailTvContactView.setOnClickListener(null);
      target.mdetail_tvContact = null;
      bottomViewFlSampleView.setOnClickListener(null);
      target.mBottom_view_flSample = null;
      bottomViewFlWholeCaseView.setOnClickListener(null);
      target.mBottom_view_flWholeCase = null;
      target.mBottom_view_tvSample = null;
      target.mBottom_view_tvWholeCase = null;
      detailRbPictureView.setOnClickListener(null);
      target.mDetail_RbPicture = null;
      detailRbVideoView.setOnClickListener(null);
      target.mDetail_RbVideo = null;
      // Only the reference is dropped; this method does nothing else to the player.
      target.mPlayerView = null;
      target.detail_tv_authority_review_CBpdyx = null;
      target.detail_tv_authority_review_CBhtrz = null;
      target.detail_tv_authority_review_CBfprz = null;
      target.detail_tv_authority_review_CBjfrz = null;
      // Both layout containers were stored as plain views and are cleared the same way as the
      // typed fields.
      target.data_layout = null;
      target.nodata_layout = null;
      target.nodata_layoutIvImage = null;
      target.nodata_layoutTvTitle = null;
      nodataLayoutTvclickView.setOnClickListener(null);
      target.nodata_layoutTvclick = null;
      // The last three views never had target fields, so removing their listeners is the only
      // cleanup they get.
      rlRightView.setOnClickListener(null);
      detailTvContactCustomerServiceView.setOnClickListener(null);
      detailTvPaySampleView.setOnClickListener(null);
    }
  }
}
