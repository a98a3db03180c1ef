/*
 * Shows a share dialog, anchored to the bottom at full width, with WeChat, friend-circle and close
 * buttons and a code row. onCreateDialog builds the dialog and binds the view fields.
 * onCreateView, which the platform calls after that, attaches one click listener to the three
 * buttons, and taps are passed to a ClickListenerInterface that the caller sets. displayCodeLayout
 * and setText change the code row through a Handler, so they take effect on a later turn of that
 * Handler's thread, and onDestroyView drops any update still queued.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbevo.doudian.R;

public class ShareDialogFragment extends DialogFragment {

    @BindView(R.id.dialog_share_llWechat)
    LinearLayout dialog_share_llWechat;
    @BindView(R.id.dialog_share_llWecircle)
    LinearLayout dialog_share_llWecircle;
    @BindView(R.id.dialog_share_flClose)
    FrameLayout dialog_share_flClose;
    @BindView(R.id.dialog_share_llCode)
    LinearLayout dialog_share_llCode;
    @BindView(R.id.dialog_share_tvCode)
    TextView dialog_share_tvCode;
    /**
     * Not kept in arguments or saved state; while it is null the two share taps do nothing.
     */
    private ClickListenerInterface clickListenerInterface;

    /**
     * Made when the fragment object is constructed, so it posts to the looper of the thread that
     * constructed the fragment.
     */
    private Handler mHandler = new Handler();

    public ShareDialogFragment() {
    }

    public static ShareDialogFragment newInstance() {
        return new ShareDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),R.style.MyDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Binds from the dialog's own content view, so the fields are set from here on; nothing in
        // this class unbinds them.
        ButterKnife.bind(this, dialog);

        return dialog;
    }

    /**
     * The dialog and its bound fields already exist when this runs. super returns null, so the
     * dialog keeps the content view set in onCreateDialog.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setOnClickListener();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Passing null removes every pending Runnable, so a setText or displayCodeLayout still
            // queued at teardown never reaches the views.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void setOnClickListener() {
        dialog_share_llWechat.setOnClickListener(new ClickListener());
        dialog_share_llWecircle.setOnClickListener(new ClickListener());
        dialog_share_flClose.setOnClickListener(new ClickListener());
    }

    public void displayCodeLayout(final boolean isDisplay) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isDisplay) {
                    dialog_share_llCode.setVisibility(View.VISIBLE);
                }else{
                    dialog_share_llCode.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * The update is posted, so getText called right after setText("ABC") still returns the old
     * text until the Handler runs the post; the text view is also forced visible.
     */
    public void setText(final CharSequence text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog_share_tvCode.setText(text);
                dialog_share_tvCode.setVisibility(View.VISIBLE);
            }
        });

    }

    public String getText() {
        return dialog_share_tvCode.getText().toString();
    }

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_share_llWechat:
                    // A dialog that the system recreates has no listener: the tap does nothing.
                    if (clickListenerInterface != null) {
                        clickListenerInterface.weChat();
                    }
                    break;
                case R.id.dialog_share_llWecircle:
                    if (clickListenerInterface != null) {
                        clickListenerInterface.friendCircle();
                    }
                    break;
                case R.id.dialog_share_flClose:
                    // Close dismisses the dialog without calling the listener.
                    dismiss();
                    break;
            }
        }

    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void weChat();
        void friendCircle();
    }
}
