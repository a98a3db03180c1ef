/*
 * Last step of the find guide. A tap on its image records through SPUtils that the guide has been
 * seen, then asks MainActivity to hide the guide layer. A tap on the layout does nothing.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.SPUtils;

public class GuideFindTwo extends BaseFragment {





    @Override
    protected int getLayoutResource() {
        return R.layout.guide_find_two;
    }

    @Override
    protected void initView() {

    }
    @OnClick({R.id.iv_guide_find_two, R.id.rl_guide_find_two})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_guide_find_two:
                close();
                break;

        }
    }

    public static GuideFindTwo newInstance() {

        return new GuideFindTwo() ;

    }

    /**
     * Depends on the static MainActivity.mainActivity reference being set when the tap arrives.
     */
    private void close() {

        // Writes false under "isFirstGuiduFind", then reads it back into ConstantsUtils so the
        // in-memory flag matches the stored value. The true argument is only the default for a
        // missing key.
        SPUtils.getInstance(getActivity()).putBoolean("isFirstGuiduFind", false);
        ConstantsUtils.isFirstGuiduFind = SPUtils.getInstance(getActivity()).getBoolean("isFirstGuiduFind", true);

        //隐藏新手引导界面
        MainActivity.mainActivity.hide();

    }



}
