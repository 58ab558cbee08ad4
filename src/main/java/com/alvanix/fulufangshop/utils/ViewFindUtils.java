/*
 * Finds child views by id, either caching each lookup in a SparseArray kept as the parent view's
 * tag (hold) or calling findViewById every time (find).
 */
package com.alvanix.fulufangshop.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

    public static <T extends View> T hold (View view, int id) {
        // The tag must be unset or a SparseArray from an earlier hold call, since it is cast
        // without a check.
        SparseArray<View> viewHolder=(SparseArray<View>)view.getTag();
        if(viewHolder==null){
            viewHolder=new SparseArray<>();
            view.setTag(viewHolder);
        }

        View childView=viewHolder.get(id);

        if(childView==null){
            childView=view.findViewById(id);
            viewHolder.put(id,childView);
        }
        return (T) childView;
    }

    /**
     * 正常使用findViewById方法
     */
    public static <T extends View> T find (View view, int id) {
        return (T) view.findViewById(id);
    }
}
