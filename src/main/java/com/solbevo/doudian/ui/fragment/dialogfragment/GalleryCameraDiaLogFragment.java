/*
 * Shows a full-width dialog at the bottom of the screen that offers camera, album or cancel.
 * Cancel dismisses it, while camera and album are passed to the MyHeadDialog set through
 * setMyHeadDialog and leave the dialog open. The three buttons are tied to click when
 * onCreateDialog binds the dialog.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevo.doudian.R;

public class GalleryCameraDiaLogFragment extends DialogFragment {
    public static GalleryCameraDiaLogFragment newInstance() {
        return new GalleryCameraDiaLogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_gallery_camera);
        //点击窗口外面是否消失
        dialog.setCanceledOnTouchOutside(true);
        //设置窗口的位置和大小
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //dialog在底部
        lp.gravity = Gravity.BOTTOM;
        //dialog充满屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binding to the dialog attaches the three click listeners; nothing else is bound.
        ButterKnife.bind(this, dialog);
        return dialog;
    }


    @OnClick({R.id.dialog_gallery_camera_cancel, R.id.dialog_gallery_camera_camera, R.id.dialog_gallery_camera_album})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.dialog_gallery_camera_cancel:
                dismiss();
                break;
            case R.id.dialog_gallery_camera_camera:
                // myHeadDialog is read when the button is clicked, so it has to be set before the
                // user picks camera or album.
                myHeadDialog.onCamera();
                break;
            case R.id.dialog_gallery_camera_album:
                myHeadDialog.onAlbum();
                break;
        }
    }

    public MyHeadDialog myHeadDialog;

    /**
     * Receives the two choices; the dialog does not dismiss itself after either call.
     */
    public interface MyHeadDialog {
        public void onCamera();

        public void onAlbum();
    }


    public void setMyHeadDialog(MyHeadDialog myHeadDialog) {
        this.myHeadDialog = myHeadDialog;
    }
}
