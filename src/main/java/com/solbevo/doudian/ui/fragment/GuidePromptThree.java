/*
 * Last guide page. Tapping its image ends the guide. close stores false under isFirstGuidu2
 * through SPUtils, copies the stored value into ConstantsUtils.isFirstGuidu2, and then calls hide
 * on the static MainActivity.mainActivity.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.SPUtils;

public class GuidePromptThree extends BaseFragment {

	@Override
	protected int getLayoutResource() {
		return R.layout.guide_prompt_three;
	}

	@Override
	protected void initView() {

	}

	@OnClick({ R.id.iv_guide_three, R.id.rl_guide_three })
	public void click(View view) {
		// Only iv_guide_three closes the guide. rl_guide_three is bound, but it falls to default
		// and does nothing.
		switch (view.getId()) {
		case R.id.iv_guide_three:
			// 退出导航界面，进入主界面
			close();
			break;
		default:
			break;
		}

	}
	
	private void close(){
		SPUtils.getInstance(getActivity()).putBoolean("isFirstGuidu2", false);
		// The value is read back instead of assigning false, so the static field matches what
		// SPUtils holds. The true argument is the fallback passed to getBoolean.
		ConstantsUtils.isFirstGuidu2 = SPUtils.getInstance(getActivity()).getBoolean("isFirstGuidu2",true);
		// Hiding comes last, after the flag has been saved and mirrored.
		MainActivity.mainActivity.hide();
	}
	
	public static GuidePromptThree newInstance(){
		return new GuidePromptThree();
	}

}
