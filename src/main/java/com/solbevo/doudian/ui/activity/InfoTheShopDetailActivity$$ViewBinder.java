/*
 * Connects InfoTheShopDetailActivity's view fields and its click method to the views of an
 * inflated layout, and returns an object that undoes that work. For each id, bind looks the view
 * up with findRequiredView, casts it to the field's declared type with castView and stores it on
 * the target. For ids routed to click, it also keeps the view on the InnerUnbinder and installs a
 * debouncing listener that forwards to target.click. The quoted description passed with each
 * lookup names the field or method and goes into the finder's error if the view is absent. An
 * unbinder can be used once: unbind removes listeners, nulls fields and then rejects any further
 * call.
 */
package com.solbevo.doudian.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solbevo.doudian.R;

/**
 * T is bounded by the activity type, so the same binder serves InfoTheShopDetailActivity and any
 * subclass of it. Subclasses keep every field and the click method that are assigned below.
 */
public class InfoTheShopDetailActivity$$ViewBinder<T extends InfoTheShopDetailActivity> implements ViewBinder<T> {
  /**
   * Binds in a fixed order: views that back fields come first, and the four ids bound only for
   * click come last. finder resolves each id against source. The one target is captured by every
   * listener below, which is why the parameter is final.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Goes through the protected createUnbinder hook, so a subclass binder can supply its own
    // InnerUnbinder subclass and extend unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent. A layout lacking
    // any of these ids stops binding at that point: no unbinder is returned, and the fields bound
    // so far stay set on target.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.info_the_shop_detail_ll, "field 'mSlvInfoTheShopDetail'");
    target.mSlvInfoTheShopDetail = finder.castView(view, R.id.info_the_shop_detail_ll, "field 'mSlvInfoTheShopDetail'");
    view = finder.findRequiredView(source, R.id.detail_Rl, "field 'detail_Rl'");
    target.detail_Rl = finder.castView(view, R.id.detail_Rl, "field 'detail_Rl'");
    // This id backs both a field and the click method, so the description names both. The same
    // found view is stored in the field and receives the listener.
    view = finder.findRequiredView(source, R.id.detail_LlPaySample, "field 'detail_LlPaySample' and method 'click'");
    target.detail_LlPaySample = finder.castView(view, R.id.detail_LlPaySample, "field 'detail_LlPaySample'");
    // The unbinder keeps its own reference to the view so that unbind can remove the listener. It
    // never reads the view back from target.
    unbinder.detailLlPaySampleView = view;
    // DebouncingOnClickListener passes the first click to doClick and ignores further clicks until
    // the main thread has moved on. A fast double tap therefore runs click only once, so it
    // cannot, for example, open two pay dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in this method calls the same target.click. That method tells the source
        // views apart by view.getId().
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_RvSampleList, "field 'detail_RvSampleList'");
    target.detail_RvSampleList = finder.castView(view, R.id.detail_RvSampleList, "field 'detail_RvSampleList'");
    view = finder.findRequiredView(source, R.id.detail_ivImageBg, "field 'mdetail_ivImageBg' and method 'click'");
    target.mdetail_ivImageBg = finder.castView(view, R.id.detail_ivImageBg, "field 'mdetail_ivImageBg'");
    unbinder.detailIvImageBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_RbPicture, "field 'mDetail_RbPicture' and method 'click'");
    target.mDetail_RbPicture = finder.castView(view, R.id.detail_RbPicture, "field 'mDetail_RbPicture'");
    unbinder.detailRbPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_RbVideo, "field 'mDetail_RbVideo' and method 'click'");
    target.mDetail_RbVideo = finder.castView(view, R.id.detail_RbVideo, "field 'mDetail_RbVideo'");
    unbinder.detailRbVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The player view gets a field only; no listener is installed on it here.
    view = finder.findRequiredView(source, R.id.detail_ijkPV, "field 'mPlayerView'");
    target.mPlayerView = finder.castView(view, R.id.detail_ijkPV, "field 'mPlayerView'");
    view = finder.findRequiredView(source, R.id.bottom_view_flSample, "field 'mBottom_view_flSample' and method 'click'");
    target.mBottom_view_flSample = finder.castView(view, R.id.bottom_view_flSample, "field 'mBottom_view_flSample'");
    unbinder.bottomViewFlSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_view_flWholeCase, "field 'mBottom_view_flWholeCase' and method 'click'");
    target.mBottom_view_flWholeCase = finder.castView(view, R.id.bottom_view_flWholeCase, "field 'mBottom_view_flWholeCase'");
    unbinder.bottomViewFlWholeCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_view_tvSample, "field 'mBottom_view_tvSample'");
    target.mBottom_view_tvSample = finder.castView(view, R.id.bottom_view_tvSample, "field 'mBottom_view_tvSample'");
    view = finder.findRequiredView(source, R.id.bottom_view_tvWholeCase, "field 'mBottom_view_tvWholeCase'");
    target.mBottom_view_tvWholeCase = finder.castView(view, R.id.bottom_view_tvWholeCase, "field 'mBottom_view_tvWholeCase'");
    view = finder.findRequiredView(source, R.id.infotheshop_detail_comment_etCommentContent, "field 'mInfotheshop_detail_comment_etCommentContent'");
    target.mInfotheshop_detail_comment_etCommentContent = finder.castView(view, R.id.infotheshop_detail_comment_etCommentContent, "field 'mInfotheshop_detail_comment_etCommentContent'");
    view = finder.findRequiredView(source, R.id.infotheshop_detail_comment_tvCommentSend, "field 'mInfotheshop_detail_comment_tvCommentSend' and method 'click'");
    target.mInfotheshop_detail_comment_tvCommentSend = finder.castView(view, R.id.infotheshop_detail_comment_tvCommentSend, "field 'mInfotheshop_detail_comment_tvCommentSend'");
    unbinder.commentTvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // No castView here: the activity declares this field as a plain View, as it does the two
    // indicator views and nodata_layout, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.info_the_shop_detail_dbv, "field 'info_the_shop_detail_dbv'");
    target.info_the_shop_detail_dbv = view;
    view = finder.findRequiredView(source, R.id.info_the_shop_detail_LLContent, "field 'info_the_shop_detail_LLContent'");
    target.info_the_shop_detail_LLContent = finder.castView(view, R.id.info_the_shop_detail_LLContent, "field 'info_the_shop_detail_LLContent'");
    view = finder.findRequiredView(source, R.id.info_the_shop_detail_tvCount, "field 'info_the_shop_detail_tvCount'");
    target.info_the_shop_detail_tvCount = finder.castView(view, R.id.info_the_shop_detail_tvCount, "field 'info_the_shop_detail_tvCount'");
    view = finder.findRequiredView(source, R.id.info_the_shop_detail_view1, "field 'mInfoTheShopDetailView1'");
    target.mInfoTheShopDetailView1 = view;
    view = finder.findRequiredView(source, R.id.info_the_shop_detail_view2, "field 'mInfoTheShopDetailView2'");
    target.mInfoTheShopDetailView2 = view;
    view = finder.findRequiredView(source, R.id.info_the_shop_detail_vp, "field 'mInfoTheShopDetailVp'");
    target.mInfoTheShopDetailVp = finder.castView(view, R.id.info_the_shop_detail_vp, "field 'mInfoTheShopDetailVp'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'data_layout'");
    target.data_layout = finder.castView(view, R.id.data_layout, "field 'data_layout'");
    view = finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapse_toolbar'");
    target.collapse_toolbar = finder.castView(view, R.id.collapse_toolbar, "field 'collapse_toolbar'");
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
    target.nodata_layout = view;
    view = finder.findRequiredView(source, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
    target.nodata_layoutIvImage = finder.castView(view, R.id.nodata_layoutIvImage, "field 'nodata_layoutIvImage'");
    view = finder.findRequiredView(source, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    target.nodata_layoutTvTitle = finder.castView(view, R.id.nodata_layoutTvTitle, "field 'nodata_layoutTvTitle'");
    view = finder.findRequiredView(source, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick' and method 'click'");
    target.nodata_layoutTvclick = finder.castView(view, R.id.nodata_layoutTvclick, "field 'nodata_layoutTvclick'");
    unbinder.nodataLayoutTvclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_right and the three ids after it are bound for click only. The activity has no field for
    // them, so the unbinder's copy is the single reference this code keeps.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'click'");
    unbinder.rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_the_shop_detail_tvContent, "method 'click'");
    unbinder.infoTheShopDetailTvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_the_shop_detail_rlComment, "method 'click'");
    unbinder.infoTheShopDetailRlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_TvPaySample, "method 'click'");
    unbinder.detailTvPaySampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The returned unbinder holds target until its unbind is called.
    return unbinder;
  }

  /**
   * Default hook. It returns a fresh unbinder that holds target and no views yet; bind then fills
   * in the views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds target plus every view that received a click listener. The view fields are
   * package-private because bind assigns them directly.
   */
  protected static class InnerUnbinder<T extends InfoTheShopDetailActivity> implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: it is non-null until the first unbind and null
     * afterwards.
     */
    private T target;

    /**
     * Each of these view fields is set once by bind, just before its listener is installed, and is
     * read only by unbind(T).
     */
    View detailLlPaySampleView;

    View detailIvImageBgView;

    View detailRbPictureView;

    View detailRbVideoView;

    View bottomViewFlSampleView;

    View bottomViewFlWholeCaseView;

    View commentTvSendView;

    View nodataLayoutTvclickView;

    View rlRightView;

    View infoTheShopDetailTvContentView;

    View infoTheShopDetailRlCommentView;

    View detailTvPaySampleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses cannot skip the guard; a second call throws IllegalStateException.
     * target is nulled only after unbind(target) returns, so an exception inside it leaves the
     * unbinder still usable.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Override point for subclass unbinders. Where a view has both a field and a listener, the
     * listener is removed through the saved view and then the field is nulled. Every saved view is
     * non-null here, because bind returns an unbinder only after all lookups succeed.
     */
    protected void unbind(T target) {
      target.mRlTitle = null;
      target.mSlvInfoTheShopDetail = null;
      target.detail_Rl = null;
      // The listener is removed through the unbinder's own reference, since the matching target
      // field is nulled on the next line.
      detailLlPaySampleView.setOnClickListener(null);
      target.detail_LlPaySample = null;
      target.detail_RvSampleList = null;
      detailIvImageBgView.setOnClickListener(null);
      target.mdetail_ivImageBg = null;
      detailRbPictureView.setOnClickListener(null);
      target.mDetail_RbPicture = null;
      detailRbVideoView.setOnClickListener(null);
      target.mDetail_RbVideo = null;
      target.mPlayerView = null;
      bottomViewFlSampleView.setOnClickListener(null);
      target.mBottom_view_flSample = null;
      bottomViewFlWholeCaseView.setOnClickListener(null);
      target.mBottom_view_flWholeCase = null;
      target.mBottom_view_tvSample = null;
      target.mBottom_view_tvWholeCase = null;
      target.mInfotheshop_detail_comment_etCommentContent = null;
      commentTvSendView.setOnClickListener(null);
      target.mInfotheshop_detail_comment_tvCommentSend = null;
      target.info_the_shop_detail_dbv = null;
      target.info_the_shop_detail_LLContent = null;
      target.info_the_shop_detail_tvCount = null;
      target.mInfoTheShopDetailView1 = null;
      target.mInfoTheShopDetailView2 = null;
      target.mInfoTheShopDetailVp = null;
      target.data_layout = null;
      target.collapse_toolbar = null;
      target.nodata_layout = null;
      target.nodata_layoutIvImage = null;
      target.nodata_layoutTvTitle = null;
      nodataLayoutTvclickView.setOnClickListener(null);
      target.nodata_layoutTvclick = null;
      // These four views had no target field, so only their listeners are removed.
      rlRightView.setOnClickListener(null);
      infoTheShopDetailTvContentView.setOnClickListener(null);
      infoTheShopDetailRlCommentView.setOnClickListener(null);
      detailTvPaySampleView.setOnClickListener(null);
    }
  }
}
