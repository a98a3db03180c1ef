/*
 * First guide page. Tapping its image replaces the guide container with GuidePromptTwo. It then
 * calls ActivityUtils.startMainActivity with a bundle that stores MainActivity.MAIN_YANXUAN_CODE
 * under the key mainCode.
 */
package com.solbevo.doudian.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.utils.ActivityUtils;

public class GuidePromptOne1 extends BaseFragment {

	@Override
	protected int getLayoutResource() {
		return R.layout.guide_prompt_one_1;
	}

	@Override
	protected void initView() {

	}

	@OnClick({ R.id.iv_guide_one_1, R.id.rl_guide_one_1 })
	public void click(View view) {
		// Both ids are bound to this method, but only iv_guide_one_1 does anything. A tap on
		// rl_guide_one_1 goes to default and is ignored.
		switch (view.getId()) {
		case R.id.iv_guide_one_1:
			// 切换到第二个引导页，并通知主界面
			 getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mainGuideLayout, GuidePromptTwo.newInstance()).commit();
			 // The fragment replacement is committed before the bundle is built and the activity
			 // is started.
			 Bundle bundle = new Bundle();
			 bundle.putInt("mainCode",MainActivity.MAIN_YANXUAN_CODE);
			 ActivityUtils.startMainActivity(getActivity(), MainActivity.class, bundle,false);
			break;
		default:
			break;
		}

	}

	/**
	 * Factory that takes no arguments, since the page needs no state before its layout is
	 * inflated.
	 */
	public static GuidePromptOne1 newInstance() {
		return new GuidePromptOne1();
	}
}
