/*
 * First step of the prompt guide shown in mainGuideLayout. A tap on its image replaces this
 * fragment there with GuidePromptOne1, and a tap on the layout does nothing.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseFragment;

public class GuidePromptOne extends BaseFragment {




    @Override
    protected int getLayoutResource() {
        return R.layout.guide_prompt_one;
    }

    @Override
    protected void initView() {

    }
    @OnClick({R.id.iv_guide_one, R.id.rl_guide_one})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_guide_one:

                // replace swaps out whatever fragment sits in mainGuideLayout. No back-stack entry
                // is added, so Back does not return to this step.
                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.mainGuideLayout, GuidePromptOne1.newInstance())
                        .commit();

                break;
        }
    }

    public static GuidePromptOne newInstance() {

        return new GuidePromptOne();

    }
}
