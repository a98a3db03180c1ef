/*
 * Shows a centered share-poster dialog that is filled from values held in ConstantsUtils and
 * offers share, save and close actions. onCreateDialog builds the dialog from its layout and binds
 * the annotated fields to it. onCreateView then fills those fields and registers a broadcast
 * receiver, which onDestroyView unregisters. initLayout switches the parts of the poster for one
 * of four modes, using a Handler created in the constructor, and onDestroyView clears that
 * Handler's queue. Share taps go to a listener set by the host, while save and close are handled
 * here.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.ImageLoaderUtils;
import com.solbevo.doudian.utils.ImageUtils;

public class SharePosterDialogFragment extends DialogFragment {
    /**
     * These mode values are mutable static ints that initLayout compares with ==. Changing one at
     * run time changes which branch a value selects.
     */
    public static int SHARE_POSTER_DIALOG_ORDINARY = 0;//普通朋友圈转帖弹窗
    public static int SHARE_POSTER_DIALOG_STRICT = 1;//精选海报转帖弹窗
    public static int SHARE_POSTER_DIALOG_INFOTHESHOP = 2;//进货转帖弹窗
    public static int SHARE_POSTER_DIALOG_MY = 3;//我的分享二维码弹窗

    @BindView(R.id.dialog_share_posterLl)
    LinearLayout dialog_share_posterLl;
    @BindView(R.id.dialog_share_posterTvText1)
    TextView dialog_share_posterTvText1;//分享提示文字

    @BindView(R.id.dialog_share_posterLlHead)
    LinearLayout dialog_share_posterLlHead;
    @BindView(R.id.dialog_share_posterIvHeadImage)
    ImageView dialog_share_posterIvHeadImage;//头像
    @BindView(R.id.dialog_share_posterTvName)
    TextView dialog_share_posterTvName;//用户姓名
    @BindView(R.id.dialog_share_posterTvDescribe)
    TextView dialog_share_posterTvDescribe;//分享图片描述
    @BindView(R.id.dialog_share_posterIvImage)
    ImageView dialog_share_posterIvImage;//图片
    @BindView(R.id.dialog_share_posterTvTitle)
    TextView dialog_share_posterTvTitle;//图片标题
    @BindView(R.id.dialog_share_posterTvContent)
    TextView dialog_share_posterTvContent;//图片内容
    @BindView(R.id.dialog_share_posterIvBg1)
    ImageView dialog_share_posterIvBg1;//渐变背景图
    @BindView(R.id.dialog_share_posterLlbg)
    LinearLayout dialog_share_posterLlbg;//底部背景图

    @BindView(R.id.dialog_share_posterLlCode)
    LinearLayout dialog_share_posterLlCode;//二维码布局
    @BindView(R.id.dialog_share_posterTvCode)
    TextView dialog_share_posterTvCode;//邀请码
    @BindView(R.id.dialog_share_posterLlNotCode)
    LinearLayout dialog_share_posterLlNotCode;//没有二维码布局
    @BindView(R.id.dialog_share_posterIvCodeImage)
    ImageView dialog_share_posterIvCodeImage;//二维码

    @BindView(R.id.dialog_share_posterIvClose)
    ImageView dialog_share_posterIvClose;//关闭按钮


    /**
     * This is bound to the looper of the thread that constructs the fragment; a constructing
     * thread without a looper throws.
     */
    private Handler mHandler;
    /**
     * Set only through setSharePosterDialogInterface and never saved, so it is null until the host
     * sets it.
     */
    private SharePosterDialogInterface mSharePosterDialogInterface;

    /**
     * Takes no arguments: the mode is applied afterwards through initLayout.
     */
    public static SharePosterDialogFragment newInstance() {
        return new SharePosterDialogFragment();
    }

    public SharePosterDialogFragment() {
        mHandler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView runs before super because it reads the fields bound in onCreateDialog. The base
        // class returns no view here, so the dialog keeps the content from onCreateDialog.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        // Registered on every onCreateView, under the action "mSharePosterDialogFragment", and
        // unregistered in onDestroyView.
        if (mReceiver != null) {
            getActivity().registerReceiver(mReceiver, new IntentFilter("mSharePosterDialogFragment"));
        }
        // Each text or image is applied only when its value is non-empty, otherwise the layout's
        // default stays.
        if (!TextUtils.isEmpty(ConstantsUtils.USER_AVATAR)) {
            ImageLoaderUtils.display(dialog_share_posterIvHeadImage.getContext(), dialog_share_posterIvHeadImage, ConstantsUtils.USER_AVATAR);
        }
        if (!TextUtils.isEmpty(ConstantsUtils.MY_SHARE_DEFAULT_IMAGE)) {
            ImageLoaderUtils.displayBitmapImage(dialog_share_posterIvImage.getContext(), dialog_share_posterIvImage, ConstantsUtils.MY_SHARE_DEFAULT_IMAGE);
        }
        if (!TextUtils.isEmpty(ConstantsUtils.SHARE_DEFAULT_WX_CODE_IMAGE)) {
            ImageLoaderUtils.display(dialog_share_posterIvCodeImage.getContext(), dialog_share_posterIvCodeImage, ConstantsUtils.SHARE_DEFAULT_WX_CODE_IMAGE);
        }
        if (!TextUtils.isEmpty(ConstantsUtils.USER_NAME)) {
            dialog_share_posterTvName.setText(ConstantsUtils.USER_NAME);
        }
        if (!TextUtils.isEmpty(ConstantsUtils.SHARE_DEFAULT_TITLE)) {
            dialog_share_posterTvTitle.setText(ConstantsUtils.SHARE_DEFAULT_TITLE);
        }
        if (!TextUtils.isEmpty(ConstantsUtils.SHARE_DEFAULT_CONTENT)) {
            dialog_share_posterTvContent.setText(ConstantsUtils.SHARE_DEFAULT_CONTENT);
        }
        // These two are set without an empty check, so an empty value blanks out any text from the
        // layout.
        dialog_share_posterTvDescribe.setText(ConstantsUtils.SHARE_IMAGE_DEFAULT_CONTENT);
        dialog_share_posterTvText1.setText(ConstantsUtils.SHARE_IMAGE_DEFAULT_TITLE);
        if (!TextUtils.isEmpty(ConstantsUtils.USER_INVITE_CODE)) {
            dialog_share_posterTvCode.setText(ConstantsUtils.USER_INVITE_CODE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog's own content view holds the poster, so fields are bound against the dialog
        // and not against an inflated fragment view.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share_poster);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Binding must follow setContentView, because the view lookups search the dialog's
        // content.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReceiver != null) {
            // This matches the registration in initView; mReceiver is public, so it could be set
            // to another object after registration.
            getActivity().unregisterReceiver(mReceiver);
        }
        if (mHandler != null) {
            // Drops initLayout tasks that are still queued, so none of them runs after the view is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each matching broadcast posts a task to mHandler, and such tasks are also cleared in
     * onDestroyView.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };


    /**
     * Returns the poster's root layout, the same view that the save action passes to
     * ImageUtils.saveImage.
     */
    public View getMyView(){
        return dialog_share_posterLl;
    }

    @OnClick({R.id.dialog_share_posterLlWx, R.id.dialog_share_posterLlWxcircle,
            R.id.dialog_share_posterLlSavaPhone,
            R.id.dialog_share_posterFlClose})
    public void click(View v) {
        // A tap on an id outside these cases does nothing.
        switch (v.getId()) {
            case R.id.dialog_share_posterFlClose:
                dismiss();
                break;
            case R.id.dialog_share_posterLlWx:
                // A dialog that the system recreates has no listener: the tap does nothing.
                if (mSharePosterDialogInterface != null) {
                    mSharePosterDialogInterface.onSharePosterWx();
                }
                break;
            case R.id.dialog_share_posterLlWxcircle:
                if (mSharePosterDialogInterface != null) {
                    mSharePosterDialogInterface.onSharePosterWxcircle();
                }
                break;
            case R.id.dialog_share_posterLlSavaPhone:
                // The check guards against a tap arriving after the field was cleared, for example
                // by the unbinder.
                if (dialog_share_posterLl != null) {
                    ImageUtils.saveImage(dialog_share_posterLl);
                }
                break;
        }
    }

    /**
     * The switch is posted rather than run directly, so it takes effect on a later pass of
     * mHandler's looper. For example, initLayout(2) shows the head, gradient and code areas, hides
     * the no-code area and uses the dialog close icon. Values other than 0 to 3 change nothing.
     */
    public void initLayout(final int shareId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (shareId == SHARE_POSTER_DIALOG_ORDINARY) {
                    dialog_share_posterLlHead.setVisibility(View.GONE);
                    dialog_share_posterIvBg1.setVisibility(View.GONE);
                    dialog_share_posterLlCode.setVisibility(View.GONE);
                    dialog_share_posterLlNotCode.setVisibility(View.VISIBLE);

                    dialog_share_posterIvClose.setImageResource(R.mipmap.iv_share_close);
                } else if (shareId == SHARE_POSTER_DIALOG_STRICT
                        || shareId == SHARE_POSTER_DIALOG_INFOTHESHOP) {
                    dialog_share_posterLlHead.setVisibility(View.VISIBLE);
                    dialog_share_posterIvBg1.setVisibility(View.VISIBLE);
                    dialog_share_posterLlCode.setVisibility(View.VISIBLE);
                    dialog_share_posterLlNotCode.setVisibility(View.GONE);

                    dialog_share_posterIvClose.setImageResource(R.mipmap.iv_close_dialog);
                } else if (shareId == SHARE_POSTER_DIALOG_MY) {
                    dialog_share_posterLlHead.setVisibility(View.VISIBLE);
                    dialog_share_posterIvBg1.setVisibility(View.VISIBLE);
                    dialog_share_posterLlCode.setVisibility(View.VISIBLE);
                    dialog_share_posterLlNotCode.setVisibility(View.GONE);
                    // Only mode 3 changes the bottom background. Because no other branch makes it
                    // visible again, a later call with 0, 1 or 2 leaves it hidden.
                    dialog_share_posterLlbg.setVisibility(View.GONE);
                    dialog_share_posterIvClose.setImageResource(R.mipmap.iv_close_dialog);
                }
            }
        });
    }

    //用于activity和fragment之间传值
    public static interface SharePosterDialogInterface {
        void onSharePosterWx();

        void onSharePosterWxcircle();

    }

    /**
     * Replaces any earlier listener; passing null turns the two share taps into no-ops.
     */
    public void setSharePosterDialogInterface(SharePosterDialogInterface mSharePosterDialogInterface) {
        this.mSharePosterDialogInterface = mSharePosterDialogInterface;
    }
}
