package com.alvanix.fulufangshop.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.x;

/**
 * A tab page: its view comes from @ContentView with the @ViewInject fields filled, then init()
 * runs. The view is kept and init() runs once per fragment, so a tab shown again comes back as it
 * was left.
 */
public abstract class BaseFragment extends Fragment {

    private View mView;
    private boolean mInitDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab host asks again for a fragment's view when its tab comes back. A view can have
        // only one parent, so the kept view is taken off its old parent before it is returned.
        if (mView != null) {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            return mView;
        }
        return mView = x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs each time the kept view is handed out; the flag lets init() run only
        // the first time.
        if (!mInitDone) {
            mInitDone = true;
            init();
        }
    }

    public abstract void init();
}
