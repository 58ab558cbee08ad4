package com.alvanix.fulufangshop.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.xutils.x;

/**
 * Every screen: sets the layout of its @ContentView and fills its @ViewInject fields.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; x.view().inject sets the layout from @ContentView and then
        // fills the @ViewInject fields from it.
        x.view().inject(this);
    }
}
