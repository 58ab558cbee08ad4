// Stands in for Carson_Ho's SearchView (scut.carson_ho.searchview): a small replacement written from the app's callers.
package scut.carson_ho.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search bar: a back control, a text field and a search control. The keyboard's search action
 * or a tap on "搜索" hands the typed text to the search callback.
 */
public class SearchView extends LinearLayout {

    private final EditText mEdit;
    private bCallBack mBackCallBack;
    private ICallBack mSearchCallBack;

    public SearchView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set is only passed on: none of the library's own styling attributes (text
     * size, colours, hint, block height) is read. Unlike the library's view, no search history
     * list is kept or shown.
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(10 * getResources().getDisplayMetrics().density);

        TextView back = new TextView(context);
        // The back control is plain text in this stub, whereas the library shows an image.
        back.setText("返回");
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackCallBack != null) {
                    mBackCallBack.BackAciton();
                }
            }
        });
        addView(back);

        mEdit = new EditText(context);
        mEdit.setId(android.R.id.edit);
        mEdit.setHint("请输入搜索内容");
        mEdit.setSingleLine(true);
        mEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        addView(mEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView go = new TextView(context);
        go.setText("搜索");
        go.setPadding(pad, pad, pad, pad);
        go.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        addView(go);
    }

    public void setOnClickBack(bCallBack callBack) {
        mBackCallBack = callBack;
    }

    public void setOnClickSearch(ICallBack callBack) {
        mSearchCallBack = callBack;
    }

    private void search() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        if (mSearchCallBack != null) {
            mSearchCallBack.SearchAciton(mEdit.getText().toString());
        }
    }
}
