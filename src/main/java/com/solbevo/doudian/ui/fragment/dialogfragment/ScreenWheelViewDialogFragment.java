/*
 * Shows a full-width bottom dialog with a looping wheel of strings and reports the chosen string
 * when confirm is tapped. newInstance stores the list in the arguments. After onCreateDialog binds
 * the views, initView fills the wheel, selects the first item by default and updates dataStr on
 * every wheel change. Confirm hands dataStr to the registered callback, and cancel dismisses.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.widget.wheelviewdate.LoopView;
import com.solbevo.doudian.widget.wheelviewdate.OnItemSelectedListener;

import java.io.Serializable;
import java.util.List;

public class ScreenWheelViewDialogFragment extends DialogFragment {

    @BindView(R.id.dialog_screen_wheelviewLvType)
    LoopView dialog_screen_wheelviewLvType;

    /**
     * Keeps its initial value unless initView finds a non-empty list, so confirming with no list
     * reports that initial value.
     */
    private String dataStr = "";

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List such as an
     * ArrayList, or the cast throws ClassCastException.
     */
    public static ScreenWheelViewDialogFragment newInstance(List<String> list) {

        ScreenWheelViewDialogFragment sceenWheelViewDiaFragment = new ScreenWheelViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("stringArr", (Serializable) list);
        sceenWheelViewDiaFragment.setArguments(bundle);
        return sceenWheelViewDiaFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        Bundle bundle = getArguments();
        // Relies on the arguments set by newInstance.
        List<String> typeList = (List<String>) bundle.getSerializable("stringArr");
        // An empty or missing list leaves the wheel without items and dataStr unchanged.
        if (typeList != null && typeList.size() > 0) {
            // Defaults to the first item, so confirming without scrolling reports it; for ["A",
            // "B"] that is "A".
            dataStr = typeList.get(0);
            dialog_screen_wheelviewLvType.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // The wheel index maps straight into the list, so for ["A", "B"] selecting
                    // index 1 sets "B".
                    dataStr = typeList.get(index);
                }
            });
            dialog_screen_wheelviewLvType.setItems(typeList);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);

        // 去除标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置显示的内容布局
        dialog.setContentView(R.layout.dialog_screen_wheelview);
        // 当点击黑色区域时，设置dialog消失
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // 内容在底部显示
        lp.gravity = Gravity.BOTTOM;
        // 设置内容的宽度为屏幕大小
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Must follow setContentView, since the bound ids are looked up in the dialog's content.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dismissAllowingStateLoss skips the saved-state check, which matters because the state
        // may already be saved when the fragment is destroyed.
        ScreenWheelViewDialogFragment.this.dismissAllowingStateLoss();
    }

    @OnClick({R.id.dialog_screen_wheelviewTvCancel, R.id.dialog_screen_wheelviewTvDetermine})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.dialog_screen_wheelviewTvCancel://取消
                ScreenWheelViewDialogFragment.this.dismiss();
                break;
            // Confirm only reports the value and does not dismiss; closing is left to the receiver
            // of the callback.
            case R.id.dialog_screen_wheelviewTvDetermine:
                // A dialog that the system recreates has no callback, set only by the setter.
                if (mScreenWheelViewInterface != null) {
                    mScreenWheelViewInterface.getDataStr(dataStr);
                }
                break;
        }
    }

    /**
     * Receives the currently selected string when the confirm button is tapped.
     */
    public interface ScreenWheelViewInterface {
        void getDataStr(String dataStr);
    }

    public void setScreenWheelViewInterface(ScreenWheelViewInterface mScreenWheelViewInterface) {
        this.mScreenWheelViewInterface = mScreenWheelViewInterface;
    }

    private ScreenWheelViewInterface mScreenWheelViewInterface;


}
