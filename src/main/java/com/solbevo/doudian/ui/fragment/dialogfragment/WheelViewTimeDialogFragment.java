/*
 * A dialog anchored to the bottom of the screen at full width, with a year wheel, a month wheel,
 * and cancel and confirm buttons. onCreateDialog builds the dialog from its layout and binds the
 * views into this fragment. onCreateView then fills the wheels, and each wheel's listener tracks
 * its selection in yearStr or monthStr. Cancel dismisses; confirm passes monthStr to the callback
 * registered through setWheelViewTimeInterface, if one is set.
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

import java.util.ArrayList;

/**
 * 功能描述：滚轮
 */

public class WheelViewTimeDialogFragment extends DialogFragment {
    @BindView(R.id.dialog_wheelview_timeLvYear)
    LoopView dialog_wheelview_timeLvYear;
    @BindView(R.id.dialog_wheelview_timeLvMonth)
    LoopView dialog_wheelview_timeLvMonth;
    private WheelViewTimeInterface mWheelViewTimeInterface;
    /**
     * Updated by the wheel listeners on each selection; they start as the first item of each list.
     */
    private String monthStr;
    private String yearStr;
    private String dateStr;

    public static WheelViewTimeDialogFragment newInstance() {
        return new WheelViewTimeDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // addData uses the wheels bound in onCreateDialog, so it depends on the dialog being
        // created before the fragment's view. The default onCreateView returns null, which leaves
        // the dialog's own content view in place.
        addData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        // requestWindowFeature must come before setContentView, so the title is removed before the
        // layout is set.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wheelview_time);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity with a width matching the parent stretches the dialog along the bottom
        // edge of the screen.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binding against the dialog finds the annotated views in its content, which is why the
        // bind follows setContentView.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dismissAllowingStateLoss avoids the exception that dismiss throws when the state has
        // already been saved.
        dismissAllowingStateLoss();
    }

    @OnClick({R.id.dialog_wheelview_timeTvCancel, R.id.dialog_wheelview_timeTvDetermine})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.dialog_wheelview_timeTvCancel:
                dismiss();
                break;
            case R.id.dialog_wheelview_timeTvDetermine:
                // Only the month text is handed on, e.g. "3". The dialog stays open after
                // confirming. A dialog that the system recreates has no callback to hand it to.
                dateStr = monthStr;
                if (mWheelViewTimeInterface != null) {
                    mWheelViewTimeInterface.getDataStr(dateStr);
                }
                break;
        }
    }

    private void addData() {
        final ArrayList<String> yearList = new ArrayList<>();
        final ArrayList<String> monthList = new ArrayList<>();
        // Nine year entries are built by appending the digits 0 through 8 to a fixed prefix, and
        // twelve month entries run from "1" to "12".
        for (int i = 0; i < 9; i++) {
            yearList.add("201" + i);
        }
        for (int i = 1; i < 13; i++) {
            monthList.add(String.valueOf(i));
        }
        // These defaults stand while a wheel is never scrolled, so confirming straight away hands
        // on "1".
        yearStr = yearList.get(0);
        monthStr = monthList.get(0);

        dialog_wheelview_timeLvYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is used directly into the list passed to setItems below, so index 3 on
                // the month wheel yields "4".
                yearStr = yearList.get(index);
            }
        });
        dialog_wheelview_timeLvMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                monthStr = monthList.get(index);
            }
        });
        dialog_wheelview_timeLvYear.setItems(yearList);
        dialog_wheelview_timeLvMonth.setItems(monthList);
    }

    public interface WheelViewTimeInterface {
        public void getDataStr(String dataStr);
    }

    /**
     * Passing null, or never calling this, makes confirm do nothing beyond copying the month into
     * dateStr.
     */
    public void setWheelViewTimeInterface(WheelViewTimeInterface mWheelViewTimeInterface) {
        this.mWheelViewTimeInterface = mWheelViewTimeInterface;
    }
}
