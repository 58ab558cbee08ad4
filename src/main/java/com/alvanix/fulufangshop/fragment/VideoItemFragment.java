package com.alvanix.fulufangshop.fragment;

import android.support.v4.app.Fragment;

// PLACEHOLDER: compiles the tree; its issue writes the real page.
public class VideoItemFragment extends Fragment {
    public static VideoItemFragment getInstance(String typeId, String typeName) {
        return new VideoItemFragment();
    }
}
