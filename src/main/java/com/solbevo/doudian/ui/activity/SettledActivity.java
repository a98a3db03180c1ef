/*
 * Collects a settlement application and sends it to the server. On start, it asks the server for
 * the "skilled in" tag list and shows the tags in a two-column grid, held by an adapter that
 * records which tags are selected. The two radio buttons set the name-card type. The submit button
 * reads and trims the form, checks the fields in a fixed order, builds a JSON object and posts it.
 * A successful reply opens the result screen in its settled mode.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianTagListBean;
import com.solbevo.doudian.bean.UserCommentBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.adapter.LableAdapter;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.FormatUtil;
import com.solbevo.doudian.utils.KeyBordUtil;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.StringUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.recyclerview.SpaceItemDecoration;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能介绍：入驻申请
 */

public class SettledActivity extends BaseActivity {

    @BindView(R.id.settled_etName)
    EditText mSettled_etName;
    @BindView(R.id.settled_etCompany)
    EditText mSettled_etCompany;
    @BindView(R.id.settled_etPhone)
    EditText mSettled_etPhone;
    @BindView(R.id.settled_etEmail)
    EditText mSettled_etEmail;
    @BindView(R.id.settled_etZs)
    EditText mSettled_etZs;
    @BindView(R.id.settled_rdp)
    RadioGroup mSettled_rdp;
    @BindView(R.id.settled_rboYf)
    RadioButton mSettled_rboYf;
    @BindView(R.id.settled_rboXt)
    RadioButton mSettled_rboXt;
    @BindView(R.id.settled_rvLableList)
    RecyclerView mSettled_rvLableList;
    @BindView(R.id.bottom_tvResult)
    TextView bottom_tvResult;
    /**
     * Created by the first successful tag request; until then it is null, and the submit path
     * relies on that through systemTagList.
     */
    private LableAdapter mLableAdapter;

    private String mContactsNickName = "";
    private String mNameCardTitle = "";
    private String mContactsMobile = "";
    private String mContactsEmail = "";
    /**
     * Matches the radio button chosen when the form opens, so a user who never taps either option
     * still sends "yifang".
     */
    private String mNameCardType = "yifang";
    private String mQualifications = "";
    /**
     * Comma-joined selected tags, used only to check that at least one tag was picked; the request
     * itself sends the list as a JSON array.
     */
    private String systemTagList = "";


    /**
     * LogCat的TAG
     */
    private static final String TAG = SettledActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_settled;
    }

    @Override
    public void initView() {
        //初始化标签
        addLableData();
    }

    @Override
    public void initToolBar() {
        bottom_tvResult.setText(getResources().getString(R.string.apply_for_review));
        setUpCommonBackTooblBar(getResources().getString(R.string.b_a_settled), 0);
    }

    //   初始化标签数据
    private void addLableData() {
        // With no network the request is skipped silently, so the grid stays empty and submitting
        // later stops at the tag check.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            // The two parameters select the "skilled in" class of user tags on the server.
            map.put("tagClass", ConstantsUtils.SHANGCHANG_TEXT); //擅长类型标签
            map.put("tagType", ConstantsUtils.USER_TAGCLASS_TEXT); //标签
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianTagList, map, new SimpleCallback<DouDianTagListBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, DouDianTagListBean listResult) {
                    LogUtils.logi("标签数据" + listResult);
                    // Only a reply that is marked as a success and carries at least one tag fills
                    // the grid; otherwise the list stays as it was.
                    if (listResult.getResult() != null && listResult.getResult().isResult()) {
                        if (listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                            // The first reply creates the adapter; a later one notifies the
                            // existing adapter and then appends the new data to it.
                            if (mLableAdapter == null) {
                                mLableAdapter = new LableAdapter(SettledActivity.this);
                            } else {
                                mLableAdapter.notifyDataSetChanged();
                            }
                            mLableAdapter.addData(listResult.getResult().getData()); // 列表文字

                            // Two columns, with a 15dp gap given to the item decoration.
                            mSettled_rvLableList.setLayoutManager(new GridLayoutManager(SettledActivity.this, 2));
                            mSettled_rvLableList.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_15dp), 2));
                            mSettled_rvLableList.setAdapter(mLableAdapter);
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failure is only logged; the user sees no message.
                    LogUtils.logi("标签数据");
                }
            });
        }
    }


    /**
     * 处理View不同的点击事件
     *
     * @param v
     */
    @OnClick({R.id.bottom_tvResult, R.id.settled_rboYf, R.id.settled_rboXt})
    public void click(View v) {
        // The radio options only record the card type and log an analytics event; only the submit
        // button sends anything.
        switch (v.getId()) {
            case R.id.settled_rboYf: //一方（机构）
                mNameCardType = "yifang";
                /**
                 * 代码统计事件
                 * counter：待统计目标的名称，不同的事件用不同的counter
                 * attributiveValue：控件的ID值或者控件的描述（action_bar_add）
                 */
                MobclickAgent.onEvent(SettledActivity.this, UMengStatisticsUtils.Statistics_rzsq_yf_id, UMengStatisticsUtils.Statistics_rzsq_yf);
                break;
            case R.id.settled_rboXt: //星探
                mNameCardType = "xingtan";
                /**
                 * 代码统计事件
                 * counter：待统计目标的名称，不同的事件用不同的counter
                 * attributiveValue：控件的ID值或者控件的描述（action_bar_add）
                 */
                MobclickAgent.onEvent(SettledActivity.this, UMengStatisticsUtils.Statistics_rzsq_yf_id, UMengStatisticsUtils.Statistics_rzsq_xt);
                break;
            case R.id.bottom_tvResult: //申请审核


                // Trimming means a field of only spaces counts as empty in the checks below.
                mContactsNickName = mSettled_etName.getText().toString().trim();
                mNameCardTitle = mSettled_etCompany.getText().toString().trim();
                mContactsMobile = mSettled_etPhone.getText().toString().trim();
                mContactsEmail = mSettled_etEmail.getText().toString().trim();
                mQualifications = mSettled_etZs.getText().toString().trim();
                // If the tags never loaded, systemTagList keeps its initial empty value, so
                // submitting stops at the tag check.
                if (null != mLableAdapter)
                    systemTagList = StringUtils.ListToString(mLableAdapter.getResultlist(), ",");

                // Only the first failing check shows its message. For example, an empty name stops
                // the check there, whatever the other fields hold.
                if (TextUtils.isEmpty(mContactsNickName)) { //姓名
                    ToastUitl.showShort("姓名不能为空");
                } else if (TextUtils.isEmpty(mNameCardTitle)) { //公司名称
                    ToastUitl.showShort("公司名称不能为空");
                } else if (!FormatUtil.isMobileNO(mContactsMobile)) { //手机号码
                    ToastUitl.showShort("手机号码格式不正确");
                } else if (!FormatUtil.isEmail(mContactsEmail)) { //邮箱
                    ToastUitl.showShort("邮箱格式不正确");
                } else if (TextUtils.isEmpty(systemTagList)) { //最少选择一个擅长标签
                    ToastUitl.showShort("最少选择一个擅长标签");
                } else if (TextUtils.isEmpty(mQualifications)) { //资质
                    ToastUitl.showShort("资质不能为空");
                } else {
                    try {
                        /**
                         * 示例：
                         * {
                         *      "ContactsTrueName": "测试声优",
                         *      "NameCardTitle": "测试声优",
                         *      "Qualifications": "测试声优",
                         *      "NameCardType": "xingtan",
                         *      "ExtendsPrototypes": {
                         *          "SystemTag": ["配音","动漫"]
                         *      }
                         * }
                         */
                        JSONObject mJSONObject = new JSONObject();
                        // Tags sit in a nested object under "ExtendsPrototypes", as in the example
                        // above.
                        JSONObject mExtendsPrototypesJSONObject = new JSONObject();
                        mJSONObject.put("ContactsTrueName", mContactsNickName);//姓名
                        mJSONObject.put("NameCardTitle", mNameCardTitle);//名片名称
                        mJSONObject.put("ContactsMobile", mContactsMobile);//手机号码
                        mJSONObject.put("ContactsEmail", mContactsEmail);//邮箱
                        mJSONObject.put("Qualifications", mQualifications);//资质
                        mJSONObject.put("NameCardType", mNameCardType); //名片类型
                        // Reaching this line needs a non-empty systemTagList, which only a
                        // non-null adapter can supply, so the adapter is in place here.
                        mExtendsPrototypesJSONObject.put("SystemTag", new JSONArray(mLableAdapter.getResultlist()));//系统标签
                        mJSONObject.put("ExtendsPrototypes", mExtendsPrototypesJSONObject);
                        LogUtils.logi(TAG + " , json字符串为：" + mJSONObject);
                        createOrUpdateDouDianNameCard(mJSONObject.toString());
                    } catch (Exception e) {
                        LogUtils.logi(TAG + " 异常啦...");
                    }
                }
                break;
        }
    }

    /**
     * 创建或更新名片
     *
     * @param jsonStr
     */
    private void createOrUpdateDouDianNameCard(String jsonStr) {
        // With no network nothing is sent and the user gets no feedback.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("nameCardJson", jsonStr);
            // The token field carries the user id constant.
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.createOrUpdateDouDianNameCard, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("详情加载成功" + listResult);
                    // Only a success reply moves on, opening the result screen in settled mode;
                    // any other reply leaves the form as it is.
                    if (listResult.getResult() != null && listResult.getResult().isResult()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("settledResultIndex", SettledResultActivity.SETTLED_INDEX);
                        ActivityUtils.startActivity(SettledActivity.this, SettledResultActivity.class, bundle, true);

                        /**
                         * 代码统计事件
                         * counter：待统计目标的名称，不同的事件用不同的counter
                         * attributiveValue：控件的ID值或者控件的描述（action_bar_add）
                         */
                        MobclickAgent.onEvent(SettledActivity.this, UMengStatisticsUtils.Statistics_rzsq_yf_id, UMengStatisticsUtils.Statistics_rzsq_sqsh);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failure is only logged, so the user stays on the form with no message.
                    LogUtils.logi("详情加载失败");
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Closes the soft keyboard while finishing, since the form's text fields may have left it
        // open.
        KeyBordUtil.closeSoftkeyboard(this);
    }
}
