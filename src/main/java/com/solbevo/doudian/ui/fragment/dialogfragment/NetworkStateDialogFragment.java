/*
 * Shows a centered dialog about the network state that offers cancel or continue. The cancel
 * button, the continue button and the back key each notify the optional NetworkStateInterface and
 * then dismiss. The two buttons reach click through ButterKnife bindings made in onCreateDialog,
 * and the back key is handled by the dialog's own key listener.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.utils.LogUtils;

/**
 * 网络状态提示
 */
public class NetworkStateDialogFragment extends DialogFragment {
    private static final String TAG = "NetworkStateDialogFragment";
    /**
     * Set through setNetworkStateInterface. A dialog that the system recreates has none, so every
     * path checks it for null.
     */
    private NetworkStateInterface mNetworkStateInterface;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logd(TAG, "onCreateView");
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    private void initView(){

    }

    /**
     * Takes no arguments, so the dialog carries no state beyond the listener set later.
     */
    public static NetworkStateDialogFragment newInstance() {
        return new NetworkStateDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        //去掉功能栏和背景
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_network_state);
        // A touch outside closes the dialog without calling either listener method. Only the back
        // key and the two buttons report a choice.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                boolean isKey = false;
                // Back is treated as cancel and returns true to consume the key. Every other key
                // returns false and gets the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mNetworkStateInterface != null) {
                        mNetworkStateInterface.onCancel();
                    }
                    dismiss();
                    isKey = true;
                }
                return isKey;
            }
        });
        //dialog的宽高属性
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Centers the window and keeps the width from the MyDialog2 style.
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // The cancel and continue views are in the dialog's content, so binding targets the
        // dialog.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @OnClick({R.id.dialog_network_stateTvCancel, R.id.dialog_network_stateTvContinue})
    public void click(View v) {
        // Each choice notifies the listener before dismissing, so the callback runs while the
        // dialog is still attached. A dialog that the system recreates has no listener to tell.
        switch (v.getId()) {
            case R.id.dialog_network_stateTvCancel: //取消
                if (mNetworkStateInterface != null) {
                    mNetworkStateInterface.onCancel();
                }
                dismiss();
                break;
            case R.id.dialog_network_stateTvContinue: //继续
                if (mNetworkStateInterface != null) {
                    mNetworkStateInterface.onContinue();
                }
                dismiss();
                break;
        }
    }

    //暴露对象
    public interface NetworkStateInterface {
        /**
         * Called for the cancel button and for the back key.
         */
        void onCancel(); //取消

        /**
         * Called only for the continue button.
         */
        void onContinue();//继续
    }

    //外部设置接口
    public void setNetworkStateInterface(NetworkStateInterface mNetworkStateInterface) {
        // Replaces any earlier listener, and a null stops all notifications.
        this.mNetworkStateInterface = mNetworkStateInterface;
    }

}
