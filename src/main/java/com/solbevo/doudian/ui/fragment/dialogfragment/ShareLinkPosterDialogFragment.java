/*
 * Shows a dialog, anchored to the bottom at full width, that offers to share a link or a poster,
 * with a close button. onCreateDialog sets up the window, binds the three view fields and logs a
 * debug line. onCreateView runs after that and gives each button one click listener. A link or
 * poster tap calls the ClickListenerInterface that the caller set, and close dismisses the dialog.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbevo.doudian.R;
import com.solbevo.doudian.utils.LogUtils;

public class ShareLinkPosterDialogFragment extends DialogFragment {


    @BindView(R.id.dialog_share_link_posterLink)
    LinearLayout dialog_share_link_posterLink;
    @BindView(R.id.dialog_share_link_posterPoster)
    LinearLayout dialog_share_link_posterPoster;
    @BindView(R.id.dialog_share_link_poster_flClose)
    FrameLayout dialog_share_link_poster_flClose;

    /**
     * Kept only in memory; while it is null, link and poster taps are ignored.
     */
    private ClickListenerInterface clickListenerInterface;

    public ShareLinkPosterDialogFragment() {
    }

    public static ShareLinkPosterDialogFragment newInstance() {
        return new ShareLinkPosterDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, or Dialog rejects the feature
        // request.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share_link_poster);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Sets the fields from the dialog's content; setOnClickListener relies on them being
        // non-null.
        ButterKnife.bind(this, dialog);
        LogUtils.logd("ContentValues", "onCreateDialog");
        return dialog;
    }

    /**
     * The platform calls this after onCreateDialog, so the listeners go onto views that are
     * already bound. The null from super leaves the dialog's own content in place.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setOnClickListener();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setOnClickListener() {
        dialog_share_link_posterLink.setOnClickListener(new ClickListener());
        dialog_share_link_posterPoster.setOnClickListener(new ClickListener());
        dialog_share_link_poster_flClose.setOnClickListener(new ClickListener());
    }

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_share_link_posterLink:
                    // A dialog that the system recreates has no listener: the tap does nothing.
                    if (clickListenerInterface != null) {
                        clickListenerInterface.shareLink();
                    }
                    break;
                case R.id.dialog_share_link_posterPoster:
                    if (clickListenerInterface != null) {
                        clickListenerInterface.sharePoster();
                    }
                    break;
                case R.id.dialog_share_link_poster_flClose:
                    // Dismisses without telling the listener.
                    dismiss();
                    break;
            }
        }

    }

    /**
     * It is read at tap time, so it can be set before or after showing, and a later call replaces
     * the earlier one.
     */
    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void shareLink();

        void sharePoster();
    }
}
