package com.alvanix.fulufangshop.view;

import com.alvanix.fulufangshop.base.BaseActivity;

// PLACEHOLDER: compiles the tree; its issue writes the real screen.
public class CompanyCaiWuXJSRLSActivity extends BaseActivity {
}
