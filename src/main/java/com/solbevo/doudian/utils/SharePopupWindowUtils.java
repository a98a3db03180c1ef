/*
 * Runs the detail page's collect/share menu. init builds and shows the popup and wires its clicks.
 * Share leads to a dialog chain: link-or-poster chooser, then a WeChat friend (0) or Moments (1)
 * dialog. A poster is also screenshotted to the gallery before its path is passed on. Every result
 * goes to the PopupWindowInterface, which setPopupWindowInterface must set before the user taps,
 * or the callbacks throw a NullPointerException. The popup is kept in a field so getCollection can
 * later reach its collect label.
 */
package com.solbevo.doudian.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solbevo.doudian.R;
import com.solbevo.doudian.ui.fragment.dialogfragment.ShareDialogFragment;
import com.solbevo.doudian.ui.fragment.dialogfragment.ShareLinkPosterDialogFragment;
import com.solbevo.doudian.ui.fragment.dialogfragment.SharePosterDialogFragment;
import com.solbevo.doudian.widget.SharePopupWindow;

/**
 * 详情页右上角的收藏/分享弹窗：显示 widget.SharePopupWindow，分享时依次打开
 * 链接或海报（ShareLinkPosterDialogFragment），再选微信好友(0)或朋友圈(1)
 * （链接用 ShareDialogFragment，海报用 SharePosterDialogFragment，截图存入图库），
 * 结果交给 PopupWindowInterface。
 */
public class SharePopupWindowUtils {

    /**
     * Set by init; getCollection reads it, so calling getCollection before init throws.
     */
    private SharePopupWindow mSharePopupWindow;
    /**
     * Receives every outcome; the class only shows UI and never acts on a result itself.
     */
    private PopupWindowInterface mPopupWindowInterface;

    /**
     * @param content      弹窗的高度取它的高度
     * @param anchor       弹窗显示在它下面
     * @param isCollection 是否已收藏
     * @param type         ConstantsUtils.TANDIAN_TEXT 或 YANXUAN_TEXT，决定海报样式
     */
    public void init(final Activity activity, View content, View anchor, boolean isCollection, final String type) {
        // content sets the popup's height and anchor its position; each call to init makes a new
        // popup.
        mSharePopupWindow = new SharePopupWindow(activity, content);
        // Sets the collect button's initial state, which decides the label that collectionsign
        // reads later.
        mSharePopupWindow.isCollection(isCollection);
        // 详情页没有反馈
        mSharePopupWindow.getContentView().findViewById(R.id.popup_ll_feedbacksign).setVisibility(View.GONE);
        // Feedback is hidden above, so only collect, share and dismiss have effects.
        mSharePopupWindow.setExamClickListener(new SharePopupWindow.ExamClickListenerInterface() {
            // Reads the label at click time: "取消收藏" means the item is already collected, so true
            // is passed and the caller should cancel it.
            @Override
            public void collectionsign(boolean isCollection) {
                // 收藏结果由调用方写回 getCollection() 的文字，所以按当前文字判断是否已收藏
                mPopupWindowInterface.onCollection("取消收藏".equals(getCollection().getText().toString()));
            }

            @Override
            public void sharesign() {
                // The share chain starts only here, when the share item is clicked.
                openShareLinkPoster(activity, type);
            }

            // Left empty because the feedback item is hidden for detail pages.
            @Override
            public void feedbacksign() {
            }

            @Override
            public void onDismiss() {
                // Passed through so the caller can restore its page state when the popup closes.
                mPopupWindowInterface.onDismiss();
            }
        });
        // The listener is set before showing, so the first tap already goes to it.
        mSharePopupWindow.showPopupWindow(anchor);
    }

    private void openShareLinkPoster(final Activity activity, final String type) {
        // A new chooser each time; the listener is attached right after show(), and clicks are
        // handled later on the main thread.
        final ShareLinkPosterDialogFragment mShareLinkPosterDialogFragment = ShareLinkPosterDialogFragment.newInstance();
        mShareLinkPosterDialogFragment.show(activity.getFragmentManager(), "share_link_poster");
        mShareLinkPosterDialogFragment.setClickListener(new ShareLinkPosterDialogFragment.ClickListenerInterface() {
            @Override
            public void shareLink() {
                // Each step dismisses its own dialog before opening the next, so only one share
                // dialog is on screen.
                mShareLinkPosterDialogFragment.dismiss();
                final ShareDialogFragment mShareDialogFragment = ShareDialogFragment.newInstance();
                mShareDialogFragment.show(activity.getFragmentManager(), "share_dialog");
                mShareDialogFragment.setClickListener(new ShareDialogFragment.ClickListenerInterface() {
                    @Override
                    public void weChat() {
                        mShareDialogFragment.dismiss();
                        // 0 means WeChat friend; WxUtils.send maps any value but 1 to a chat
                        // session.
                        mPopupWindowInterface.onShareLink(0);
                    }

                    @Override
                    public void friendCircle() {
                        mShareDialogFragment.dismiss();
                        // 1 means Moments (timeline).
                        mPopupWindowInterface.onShareLink(1);
                    }
                });
            }

            @Override
            public void sharePoster() {
                mShareLinkPosterDialogFragment.dismiss();
                final SharePosterDialogFragment mSharePosterDialogFragment = SharePosterDialogFragment.newInstance();
                mSharePosterDialogFragment.show(activity.getFragmentManager(), "share_poster");
                // Only type equal to ConstantsUtils.TANDIAN_TEXT gets the INFOTHESHOP poster; any
                // other value, null included, gets STRICT, since equals is called on the constant.
                mSharePosterDialogFragment.initLayout(ConstantsUtils.TANDIAN_TEXT.equals(type)
                        ? SharePosterDialogFragment.SHARE_POSTER_DIALOG_INFOTHESHOP : SharePosterDialogFragment.SHARE_POSTER_DIALOG_STRICT);
                mSharePosterDialogFragment.setSharePosterDialogInterface(new SharePosterDialogFragment.SharePosterDialogInterface() {
                    @Override
                    public void onSharePosterWx() {
                        // Friend share; shareToWx saves the poster and closes this dialog.
                        shareToWx(mSharePosterDialogFragment, 0);
                    }

                    @Override
                    public void onSharePosterWxcircle() {
                        // Moments share with flag 1, same path as the friend share.
                        shareToWx(mSharePosterDialogFragment, 1);
                    }
                });
            }
        });
    }

    /**
     * 海报截图存入图库，再把路径交给 onShareWx
     */
    private void shareToWx(SharePosterDialogFragment mSharePosterDialogFragment, int flag) {
        // If the dialog has no view yet, nothing is reported, but the dialog is still closed.
        if (mSharePosterDialogFragment.getMyView() != null) {
            // The path is null when saving failed, so onShareWx must accept a null path.
            mPopupWindowInterface.onShareWx(flag, ImageUtils.saveImageToGallery(mSharePosterDialogFragment.getMyView()));
        }
        // Dismissed after the screenshot, because the poster view has to still be drawn to be
        // captured.
        mSharePosterDialogFragment.dismiss();
    }

    public void setPopupWindowInterface(PopupWindowInterface mPopupWindowInterface) {
        this.mPopupWindowInterface = mPopupWindowInterface;
    }

    /**
     * 收藏按钮的文字（"收藏" / "取消收藏"）
     */
    public TextView getCollection() {
        // The caller writes "收藏" or "取消收藏" back into this view after a collect request;
        // collectionsign relies on that text.
        return mSharePopupWindow.getCollectionView();
    }

    /**
     * Callbacks from the popup and its dialogs, all run on the main thread from click handlers.
     */
    public interface PopupWindowInterface {
        /**
         * @param isCollection 当前是否已收藏（true 时应取消收藏）
         */
        void onCollection(boolean isCollection);

        /** 分享链接，flag 0 微信好友，1 朋友圈 */
        void onShareLink(int flag);

        /** 分享海报图片 path，flag 同上 */
        void onShareWx(int flag, String path);

        /** 点弹窗空白处关闭时 */
        void onDismiss();
    }
}
