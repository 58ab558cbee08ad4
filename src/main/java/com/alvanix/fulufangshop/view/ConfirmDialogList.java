package com.alvanix.fulufangshop.view;

import android.app.Dialog;
import android.content.Context;

import com.alvanix.fulufangshop.modle.ConfirmBean;

// PLACEHOLDER: compiles the tree; its issue writes the real dialog.
public class ConfirmDialogList extends Dialog {
    public ConfirmDialogList(Context context) {
        super(context);
    }

    public void SetData(ConfirmBean bean) {
    }
}
