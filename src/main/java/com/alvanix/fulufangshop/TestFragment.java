/*
 * Fragment with an xUtils-injected layout that ties its visibility hint to onResume and onPause,
 * so being shown or hidden through setUserVisibleHint runs the same callbacks as a real lifecycle
 * change.
 */
package com.alvanix.fulufangshop;

import android.app.Activity;
import android.content.Context;

import com.alvanix.fulufangshop.base.BaseFragment;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_test)
public class TestFragment extends BaseFragment {

    private Context mContext;
    private Activity mActivity;
    private String TAG = "TestFragment";
    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @Override
    public void init() {
        // getActivity() is non-null only while the fragment is attached, and the cast needs the
        // app's application class to be ProjectApplication.
        app = (ProjectApplication) getActivity().getApplication();

    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onResume runs only if the fragment is already resumed, so a hint that arrives before it
        // starts does not fire early; a hidden hint always pauses.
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
