/*
 * Holds off a page's first loading until its view exists and it is the page being shown.
 * Subclasses give a layout id through setContentView() and put their first loading in lazyLoad().
 * The view creation and the visibility hint both go through loadIfReady(), because the hint can
 * arrive before or after the view is made.
 */
package com.alvanix.fulufangshop.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager page that loads once, the first time it is both created and shown.
 */
public abstract class FragmentLazyLoad extends Fragment {

    private View contentView;
    private boolean isInit;
    private boolean isLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(setContentView(), container, false);
        isInit = true;
        loadIfReady();
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfReady();
    }

    private void loadIfReady() {
        if (isInit && !isLoad && getUserVisibleHint()) {
            isLoad = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are cleared along with the view, so a page whose view is rebuilt loads again
        // the next time it is shown.
        isInit = false;
        isLoad = false;
    }

    public View getContentView() {
        return contentView;
    }

    public abstract int setContentView();

    protected abstract void lazyLoad();
}
