/*
 * Screen for editing a name card's contact name, mobile number and email. initView takes the card
 * id from the intent extras and, when it is present, posts it with the user token to load the
 * current values into the fields and the three inputs. Tapping the bottom save text validates the
 * inputs, copies the trimmed values into the same fields and posts them with the card id. A reply
 * carrying a message toasts and closes the screen. Both requests are skipped without feedback when
 * no network is detected.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianNameCardInfoBean;
import com.solbevo.doudian.bean.StrictSelectionBean;
import com.solbevo.doudian.bean.UserCommentBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.FormatUtil;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑乙方（星探）名片页
 */

public class EditBBusinessCardActivity extends BaseActivity {

    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult;

    @BindView(R.id.edit_bbusiness_card_etName)
    EditText mSettled_etName;
    @BindView(R.id.edit_bbusiness_card_etPhone)
    EditText mSettled_etPhone;
    @BindView(R.id.edit_bbusiness_card_etEmail)
    EditText mSettled_etEmail;
    private Bundle bundle;
    /**
     * nameCardInfoId is set only from the extras and is reused as "id" in the save request. The
     * other three hold the latest loaded or validated values.
     */
    private String nameCardInfoId,contactsTrueName,contactsMobile,contactsEmail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_bbusiness_card;
    }

    @Override
    public void initView() {
        // Without extras, or without a non-empty card id, nothing is loaded and the inputs start
        // empty.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            nameCardInfoId = bundle.getString("nameCardInfoId");
            if (!TextUtils.isEmpty(nameCardInfoId)){
                //获取个人名片信息
                initCardInfoId(nameCardInfoId);
            }

        }

    }

    @Override
    public void initToolBar() {

        bottom_tvResult.setText(R.string.save);
        setUpCommonBackTooblBar(getString(R.string.party_b_card), 0);
    }

    @OnClick({R.id.bottom_tvResult})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.bottom_tvResult:
                // The checks run in order: name, then phone, then email. The first failure toasts
                // and returns, so nothing is saved.
                if (TextUtils.isEmpty(mSettled_etName.getText().toString().trim())) {
                    ToastUitl.showShort("姓名不能为空");
                    return;
                }
                if (!FormatUtil.isMobileNO(mSettled_etPhone.getText().toString().trim())){
                    ToastUitl.showShort("手机号格式不正确");
                    return;
                }
                if (!FormatUtil.isEmail(mSettled_etEmail.getText().toString().trim())){
                    ToastUitl.showShort("邮箱格式不正确");
                    return;
                }
                // The values are read again after validation, so what is saved is the trimmed
                // text; for example " Ann " is saved as "Ann".
                contactsTrueName = mSettled_etName.getText().toString().trim();
                contactsMobile = mSettled_etPhone.getText().toString().trim();
                contactsEmail = mSettled_etEmail.getText().toString().trim();

                //更新名片信息
                updateNameCardInfo();
                break;
        }
    }

    private void initCardInfoId(String nameCardInfoId) {
        // When offline the load is skipped, with no toast.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("cardId", nameCardInfoId);
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianNameCardInfo, map, new SimpleCallback<DouDianNameCardInfoBean>(this) {
                @Override
                public void onSuccess(Response response, DouDianNameCardInfoBean listResult) {
                    LogUtils.logi("获取个人名片-加载成功");
                    // The inputs are filled only when the wrapper exists, its result flag is true
                    // and it carries data.
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null) {
                        StrictSelectionBean.NameCardInfoData dataResult = listResult.getResult().getData();
                        // An empty server value does not overwrite the field, so the field keeps
                        // whatever it held before.
                        if (!TextUtils.isEmpty(dataResult.getContactsTrueName())) {
                            contactsTrueName = dataResult.getContactsTrueName();
                        }
                        if (!TextUtils.isEmpty(dataResult.getContactsMobile())) {
                            contactsMobile = dataResult.getContactsMobile();
                        }
                        if (!TextUtils.isEmpty(dataResult.getContactsEmail())) {
                            contactsEmail = dataResult.getContactsEmail();
                        }
                        // All three inputs are written even if only some values arrived from the
                        // server.
                        mSettled_etName.setText(contactsTrueName);
                        mSettled_etPhone.setText(contactsMobile);
                        mSettled_etEmail.setText(contactsEmail);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // A failed load is only logged. The inputs stay as they were.
                    LogUtils.logi("获取个人名片-加载失败");

                }
            });

        }
    }

    private void updateNameCardInfo() {
        // When offline the save is skipped silently and the screen stays open.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", nameCardInfoId);
            map.put("contactsMobile", contactsMobile);
            map.put("contactsTrueName", contactsTrueName);
            map.put("contactsEmail", contactsEmail);
            OkHttpHelper.getInstance().post(ApiConstants.updateNameCardInfo, map, new SimpleCallback<UserCommentBean>(this) {
                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("更新斗店（乙方、星探）名片信息数据-加载成功" + listResult);
                    // Success needs a non-empty message in the data. A positive reply without one
                    // leaves the screen open with no toast.
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null && !TextUtils.isEmpty(listResult.getResult().getData().getMsg())) {
                        ToastUitl.showShort("保存成功");
                        // The screen closes only on this confirmed-success path.
                        finish();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("更新斗店（乙方、星探）名片信息数据-加载失败");
                    // Transport or server errors toast a failure, and the user can press save
                    // again.
                    ToastUitl.showShort("保存失败");

                }
            });

        }
    }


}
