/*
 * Checks the signed-in member held by ProjectApplication when init runs, and starts LoginActivity
 * when the member id is 0. The visibility override forwards hint changes into onResume and
 * onPause.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.content.Context;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseFragment;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.view.LoginActivity;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_test)
public class CarFragment extends BaseFragment {
    private Activity mActivity;
    private Context mContext;
    private String TAG = "CarFragment";
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    private ProjectApplication app;

    @Override
    public void init() {
        mContext = this.getContext();
        mActivity = this.getActivity();
        app = (ProjectApplication) getActivity().getApplication();

        // A member id of 0 triggers the login screen. mContext is cast to Activity here, which
        // relies on the fragment's context being its host activity.
        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() == 0) {
            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible while resumed reruns onResume, and becoming hidden calls onPause.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserVisibleHint();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
