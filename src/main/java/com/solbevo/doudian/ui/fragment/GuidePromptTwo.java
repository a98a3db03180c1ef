/*
 * Second guide page. Tapping its image stores false under isFirstGuidu1 through SPUtils and copies
 * the stored value into ConstantsUtils.isFirstGuidu1. It then hides the guide through the static
 * MainActivity.mainActivity.
 */
package com.solbevo.doudian.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.SPUtils;

public class GuidePromptTwo extends BaseFragment {

	@Override
	protected int getLayoutResource() {
		return R.layout.guide_prompt_two;
	}

	@Override
	protected void initView() {

	}

	@OnClick({ R.id.iv_guide_two, R.id.rl_guide_two })
	public void click(View view) {
		// Only iv_guide_two triggers close. A tap on rl_guide_two reaches default and has no
		// effect.
		switch (view.getId()) {
		case R.id.iv_guide_two:
			// 退出导航界面，进入主界面
			close();
			break;
		default:
			break;
		}

	}
	
	private void close(){
		SPUtils.getInstance(getActivity()).putBoolean("isFirstGuidu1", false);
		// The flag is read back from SPUtils, so the static field shows the stored value. true is
		// only the fallback passed to getBoolean.
		ConstantsUtils.isFirstGuidu1 = SPUtils.getInstance(getActivity()).getBoolean("isFirstGuidu1",true);
		// Called after the flag is saved, so hiding happens only once the state is recorded.
		MainActivity.mainActivity.hide();
	}
	
	public static GuidePromptTwo newInstance(){
		return new GuidePromptTwo();
	}

}
