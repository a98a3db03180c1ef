/*
 * Asks the user for an email address in a full-width dialog at the bottom of the screen, and lets
 * it close only once the text is a valid email. onCreateDialog builds and binds the dialog, then
 * onCreateView prefills the field from ConstantsUtils.USER_EMAIL. The back key, the back view and
 * the bottom button all run isEmptyDism. That method either shows a toast or stores the address,
 * updates the in-memory copy, reports RESULT_OK to the target fragment and dismisses.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.FormatUtil;
import com.solbevo.doudian.utils.SPUtils;
import com.solbevo.doudian.utils.ToastUitl;

public class EditEmailDialogFragment extends DialogFragment {
    private static final String TAG = "EditEmailDialogFragment";
    @BindView(R.id.dialog_edit_emailEtEmail)
    EditText dialog_edit_emailEtEmail;
    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult;

    /**
     * The caller must set a target fragment before showing this dialog, because a valid entry
     * calls onActivityResult on it.
     */
    public static EditEmailDialogFragment newInstance() {
        return new EditEmailDialogFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, Bundle savedInstanceState) {
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_email);
        // Outside touches are ignored, so the dialog cannot close without passing validation.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed and goes through the same validation as the buttons, so the
                // dialog only closes with a valid email. Only the key-down event validates, so one
                // press checks once; the key-up is consumed too.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    if(event.getAction() == KeyEvent.ACTION_DOWN){
                        isEmptyDism();
                    }
                    return true;
                }
                return false;
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pinned to the bottom of the screen at full width, with the animation style applied to
        // the window.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.MyDialogRightAnimation);
        ButterKnife.bind(this, dialog);
        return dialog;
    }
    @OnClick({R.id.dialog_edit_email_back, R.id.bottom_tvResult})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.dialog_edit_email_back:
            // Both ids fall through to the same validation, so even the back view does not close
            // the dialog while the entry is invalid.
            case R.id.bottom_tvResult:
                //判断此邮箱格式是否正确
                isEmptyDism();
                break;
        }
    }
    private void initView(){
        dialog_edit_emailEtEmail.setText(ConstantsUtils.USER_EMAIL);
        //按钮文字
        bottom_tvResult.setText(R.string.determine);
    }
    private void isEmptyDism(){
        //判断邮箱是否正确
        if(!FormatUtil.isEmail(dialog_edit_emailEtEmail.getText().toString().trim())){
            ToastUitl.showShort("邮箱格式不正确");
        }else{
            //将邮箱的值存储
            SPUtils.getInstance(getActivity()).putString("EMAIL", dialog_edit_emailEtEmail.getText().toString().trim());
            //更新内存中邮箱的值
            ConstantsUtils.USER_EMAIL = SPUtils.getInstance(getActivity()).getString("EMAIL", "");
            //回传结果给目标fragment
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
            dismiss();
        }
    }
}
