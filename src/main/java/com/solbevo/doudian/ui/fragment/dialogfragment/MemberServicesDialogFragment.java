/*
 * Shows a bottom-anchored membership-services dialog. onCreateDialog builds the window from a
 * layout and binds its views, then onCreateView fills the title, description and explanation from
 * the SaveDetailBean in the arguments. Each resume shows the stored email and requests the user's
 * membership info; the response decides whether the days left, an expiry notice and the renewal
 * link appear. In click, the email view opens an edit dialog whose OK result refreshes this one,
 * the renewal view opens a renewal dialog and closes this one, and the submit button calls the
 * host's MyMemberServicesDialog.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianUserMemberInfoBean;
import com.solbevo.doudian.bean.SaveDetailBean;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员服务对话框
 */

public class MemberServicesDialogFragment extends DialogFragment {
    private static final String TAG = "MemberServicesDialogFra";
    @BindView(R.id.dialog_member_servicesTvTitle)
    TextView dialog_member_servicesTvTitle;
    @BindView(R.id.dialog_member_servicesTvDescribe)
    TextView dialog_member_servicesTvDescribe;
    //会员剩余时长
    @BindView(R.id.dialog_member_servicesTvDatas)
    TextView dialog_member_servicesTvDatas;
    //会员剩余时长
    @BindView(R.id.dialog_member_servicesTvRightDatas)
    TextView dialog_member_servicesTvRightDatas;
    //邮箱
    @BindView(R.id.dialog_member_servicesTvEmail)
    TextView dialog_member_servicesTvEmail;
    //续费
    @BindView(R.id.dialog_member_servicesTvMembershipRenewal)
    TextView dialog_member_servicesTvMembershipRenewal;
    //说明
    @BindView(R.id.dialog_member_servicesTvExplain)
    TextView dialog_member_servicesTvText;
    //提交
    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult;
    private SaveDetailBean mSaveDetailBean;

    private int styleType;
    private Handler mHandler = new Handler();

    /**
     * Arguments go into a Bundle so the bean and style survive fragment re-creation;
     * putSerializable requires the bean to be Serializable.
     */
    public static MemberServicesDialogFragment newInstance(SaveDetailBean saveDetailBean, int styleType) {
        MemberServicesDialogFragment mMemberServicesDialogFragment = new MemberServicesDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SaveDetailBean", saveDetailBean);
        bundle.putInt("styleType", styleType);
        mMemberServicesDialogFragment.setArguments(bundle);
        return mMemberServicesDialogFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback and message on the handler, so none run
        // after the view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Relies on onCreateDialog having already run and bound the views, because initView writes
        // to them. Returning the superclass result leaves the dialog's own content view in place.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Refreshing before super.onResume means the email text and the membership request are
        // redone every time the dialog returns to the front.
        resumeView();
        super.onResume();
    }

    private void initView() {
        MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_hqqa_id, UMengStatisticsUtils.Statistics_hqqa_serviceItems);
        bottom_tvResult.setText(R.string.immediate_access);
        // A missing bean leaves the title and description at their layout text, and an empty title
        // or image number likewise leaves only that one view unchanged.
        mSaveDetailBean = (SaveDetailBean) getArguments().getSerializable("SaveDetailBean");

        if (mSaveDetailBean != null) {
            if (!TextUtils.isEmpty(mSaveDetailBean.getProjectTitle())) {
                dialog_member_servicesTvTitle.setText(mSaveDetailBean.getProjectTitle());
            }
            if (!TextUtils.isEmpty(mSaveDetailBean.getProjectImageNum())) {
                // The description is parsed as HTML, so markup in the project image number is
                // rendered rather than shown as text.
                dialog_member_servicesTvDescribe.setText(Html.fromHtml(mSaveDetailBean.getProjectImageNum()));
            }
        }
        String explainStr = getString(R.string.explainStr);
        dialog_member_servicesTvText.setText(Html.fromHtml(explainStr));
    }

    private void resumeView() {
        if (dialog_member_servicesTvEmail != null) {
            // Shows the email currently held in ConstantsUtils.USER_EMAIL; the membership request
            // below runs whether or not this view is bound.
            dialog_member_servicesTvEmail.setText(ConstantsUtils.USER_EMAIL);
        }
        getDouDianUserMemberInfo();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // styleType stays 0 when there are no arguments, so the right-side animation is used only
        // when newInstance was given STYLE_ANIMATION_201.
        if (getArguments() != null) {
            styleType = getArguments().getInt("styleType");
        }
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_member_services);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window sits at the bottom of the screen, spans the full width, and closes when
        // touched outside.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        if (styleType == ConstantsUtils.STYLE_ANIMATION_201) {
            window.setWindowAnimations(R.style.MyDialogRightAnimation);
        }
        // Changes to layoutParams take effect on the window only once they are passed back through
        // setAttributes.
        window.setAttributes(layoutParams);
        // Binds the fields and click listeners against the dialog's content, so this call must
        // follow setContentView.
        ButterKnife.bind(this, dialog);

        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the code openEmail gives the email editor. An OK result reloads the
        // email and membership info; any other result is ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    resumeView();
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.dialog_member_servicesTvEmail, R.id.dialog_member_servicesTvMembershipRenewal, R.id.bottom_tvResult, R.id.dialog_member_servicesRlCloce})
    public void click(View v) {
        // All four bound views share this handler and are told apart by their id.
        switch (v.getId()) {
            case R.id.dialog_member_servicesRlCloce://关闭
                dismiss();
                break;
            case R.id.dialog_member_servicesTvEmail://邮箱
                openEmail();
                break;
            case R.id.dialog_member_servicesTvMembershipRenewal://续费
                openMembershipRenewal();
                // The renewal dialog is opened first and this dialog is dismissed afterwards, so
                // the renewal dialog takes its place on screen.
                dismiss();
                break;
            case R.id.bottom_tvResult://确定
                myMemberServicesDialog.getSubmit();
                break;
        }
    }

    private void openEmail() {
        EditEmailDialogFragment mEditEmailDialogFragment = EditEmailDialogFragment.newInstance();
        // Registering this fragment as the target with code 1 routes the editor's result to
        // onActivityResult above.
        mEditEmailDialogFragment.setTargetFragment(this, 1);
        mEditEmailDialogFragment.show(getFragmentManager(), "edit_email");
    }

    private void openMembershipRenewal() {
        // The renewal dialog is given the right-side animation style.
        MembershipRenewalDialogFragment mMembershipRenewalDialogFragment = MembershipRenewalDialogFragment.newInstance(ConstantsUtils.STYLE_ANIMATION_201);
        mMembershipRenewalDialogFragment.show(getFragmentManager(), "renewal_dialog");
    }

    /**
     * Set by the host through setMyMemberServicesDialog; the submit button calls getSubmit on it.
     */
    public MyMemberServicesDialog myMemberServicesDialog;

    public void setMyMemberServicesDialog(MyMemberServicesDialog newMyMemberServicesDialog) {
        myMemberServicesDialog = newMyMemberServicesDialog;
    }

    public interface MyMemberServicesDialog {
        void getSubmit();
    }

    /**
     * 获取用户的会员信息
     */
    private void getDouDianUserMemberInfo() {
        // Without a network connection nothing is requested, and the membership views keep
        // whatever they showed before.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> mapData = new HashMap<>();
            //token = userId
            mapData.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianUserMemberInfo, mapData,
                    new SimpleCallback<DouDianUserMemberInfoBean>(MyApp.getAppContext()) {
                        @Override
                        public void onSuccess(Response response, DouDianUserMemberInfoBean listResult) {
                            LogUtils.logi("获取用户的会员信息" + listResult);
                            Activity activity = getActivity();
                            // The callback can arrive after the fragment is detached, so it
                            // returns early unless the fragment is still added with an activity.
                            // It also returns early when the result, its success flag or its data
                            // are missing.
                            if (!isAdded() || activity == null || listResult.getResult() == null
                                    || !listResult.getResult().isResult() || listResult.getResult().getData() == null) {
                                return;
                            }
                            DouDianUserMemberInfoBean.DouDianUserMemberInfo userMemberData = listResult.getResult().getData();
                            // Only an active membership, with use status true, gets the day-count
                            // display. Any other status falls to the else branch, which clears the
                            // day text and offers renewal.
                            if (!TextUtils.isEmpty(String.valueOf(userMemberData.getUseDay()))
                                    && !TextUtils.isEmpty(String.valueOf(userMemberData.isUseStatus()))
                                    && userMemberData.isUseStatus()) {
                                // For example, useDay 0 shows the expiry notice 会员已到期 with
                                // renewal. useDay 2 shows 仅剩2天 on the left with renewal. useDay 10
                                // shows 10天 on the right with renewal hidden.
                                if (userMemberData.getUseDay() == 0) {
                                    dialog_member_servicesTvDatas.setText("会员已到期");
                                    dialog_member_servicesTvMembershipRenewal.setVisibility(View.VISIBLE);
                                    dialog_member_servicesTvRightDatas.setVisibility(View.GONE);
                                } else if (userMemberData.getUseDay() <= 3) {
                                    dialog_member_servicesTvDatas.setText("仅剩" + userMemberData.getUseDay() + "天");
                                    dialog_member_servicesTvMembershipRenewal.setVisibility(View.VISIBLE);
                                    dialog_member_servicesTvRightDatas.setVisibility(View.GONE);
                                } else {
                                    dialog_member_servicesTvDatas.setText("");
                                    dialog_member_servicesTvRightDatas.setText(userMemberData.getUseDay() + "天");
                                    dialog_member_servicesTvMembershipRenewal.setVisibility(View.GONE);
                                    dialog_member_servicesTvRightDatas.setVisibility(View.VISIBLE);
                                }
                            } else {
                                dialog_member_servicesTvDatas.setText("");
                                dialog_member_servicesTvMembershipRenewal.setVisibility(View.VISIBLE);
                                dialog_member_servicesTvRightDatas.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            // On failure only a log line is written, and the views are left
                            // unchanged.
                            LogUtils.logi("获取用户的会员信息");
                        }
                    });
        }
    }
}
