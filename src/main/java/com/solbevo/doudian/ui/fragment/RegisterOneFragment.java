/*
 * An activity for the first registration step. It collects a phone number, checks its format, and
 * opens RegisterTwoFragment with it; it can also open the service agreement page. The isBindinFrem
 * flag is read from the launching intent in initView, chooses the prompt text, and is passed
 * unchanged to the next step.
 */
package com.solbevo.doudian.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.ui.activity.ServiceAgreementActivity;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.FormatUtil;
import com.solbevo.doudian.utils.ToastUitl;

public class RegisterOneFragment extends BaseActivity {

    @BindView(R.id.register_one_tvText)
    TextView mRegister_one_tvText;
    @BindView(R.id.register_one_etPhone)
    EditText mRegister_one_etPhone;
    @BindView(R.id.register_one_tvPhoneText)
    TextView register_one_tvPhoneText;

    private boolean isBindinFrem;
    private Bundle bundle;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_one;
    }


    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        // Without extras, or without the key, the flag stays false and the default prompt is
        // shown.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isBindinFrem = bundle.getBoolean("isBindinFrem");
        }
        if (isBindinFrem) {
            register_one_tvPhoneText.setText(R.string.register_text10);
        } else {
            register_one_tvPhoneText.setText(R.string.register_text2);
        }
        // setFlags replaces all paint flags, so the agreement text is drawn with only the
        // underline flag.
        mRegister_one_tvText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @OnClick({R.id.register_one_tvGetCode, R.id.register_one_tvText})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.register_one_tvGetCode:
                // An invalid number shows a toast and stops here, so the next step never opens
                // with a badly formatted phone.
                if (!FormatUtil.isMobileNO(mRegister_one_etPhone.getText().toString())) {
                    ToastUitl.showShort("请填写正确的手机号");
                    return;
                }
                toRegTwo();
                break;
            case R.id.register_one_tvText:
                Bundle bundle = new Bundle();
                // The agreement page receives the address to load under the key loadUrl.
                bundle.putString("loadUrl", "http://www.app-site.example/privacy.html");
                ActivityUtils.startActivity(this, ServiceAgreementActivity.class, bundle, false);
                break;
        }
    }


    private void toRegTwo() {
        Bundle bundle = new Bundle();
        // The next step receives the typed phone and the same flag in these extras.
        bundle.putString("phone", mRegister_one_etPhone.getText().toString());
        bundle.putBoolean("isBindinFrem", isBindinFrem);
        ActivityUtils.startActivity(this, RegisterTwoFragment.class, bundle, false);
    }
}
