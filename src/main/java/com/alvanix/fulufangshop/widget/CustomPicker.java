/*
 * Opens a choice and writes text into the given TextView only when the user picks something, so
 * backing out leaves the field unchanged. The date picker is a third-party DatePicker, while the
 * address picker chains two system list dialogs, first a province and then its cities from the
 * CITIES table. All the other pickers share the single helper, which shows one fixed list.
 */
package com.alvanix.fulufangshop.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import cn.addapp.pickers.picker.DatePicker;

/**
 * The form pickers. Each opens a choice and writes what was chosen into the given TextView,
 * replacing its "请选择" placeholder.
 */
public class CustomPicker {

    /**
     * Each row is one province: index 0 is its name and every later entry is one of its cities, so
     * a row needs two or more entries or its city dialog opens empty.
     */
    private static final String[][] CITIES = {
            {"北京市", "东城区", "西城区", "朝阳区", "海淀区"},
            {"上海市", "黄浦区", "徐汇区", "浦东新区"},
            {"广东省", "广州市", "深圳市", "佛山市", "东莞市"},
            {"浙江省", "杭州市", "宁波市", "温州市"},
            {"江苏省", "南京市", "苏州市", "无锡市"},
            {"山东省", "济南市", "青岛市", "烟台市"},
            {"四川省", "成都市", "绵阳市"},
            {"湖北省", "武汉市", "宜昌市"}
    };

    /** A date as "yyyy-MM-dd", starting at the date shown, or today. */
    public static void onYearMonthDayPicker(Activity activity, final TextView textView) {
        Calendar c = Calendar.getInstance();
        try {
            // Reading the field back lets a reopened picker start at the date already chosen; text
            // that does not parse throws ParseException and leaves the calendar at now.
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(textView.getText().toString()));
        } catch (ParseException e) {
            // not a date yet: start at today
        }
        DatePicker picker = new DatePicker(activity);
        picker.setRangeStart(1900, 1, 1);
        picker.setRangeEnd(2100, 12, 31);
        // Calendar months count from 0 and the picker's from 1, hence the +1: March is 2 in
        // Calendar and 3 here.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                textView.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    public static void onPickerSex(Activity activity, TextView textView) {
        single(activity, textView, "选择性别", new String[]{"男", "女"});
    }

    /** The search type of the dealer's people list. */
    public static void onPickerJXSXJYH(Activity activity, TextView textView) {
        single(activity, textView, "选择搜索类型", new String[]{"员工", "用户"});
    }

    /** Customer category. */
    public static void onPickerGKFL(Activity activity, TextView textView) {
        single(activity, textView, "选择顾客分类", new String[]{"新顾客", "老顾客", "意向顾客", "VIP顾客"});
    }

    /** Who makes the buying decision. */
    public static void onPickerJCQ(Activity activity, TextView textView) {
        single(activity, textView, "选择决策人", new String[]{"本人", "配偶", "子女", "其他"});
    }

    /** Health status. */
    public static void onPickerJKZT(Activity activity, TextView textView) {
        single(activity, textView, "选择健康状态", new String[]{"良好", "一般", "较差"});
    }

    /** How much others intervene in the decision. */
    public static void onPickerGanShe(Activity activity, TextView textView) {
        single(activity, textView, "选择干涉程度", new String[]{"无干涉", "轻度干涉", "严重干涉"});
    }

    /** A province, then one of its cities: "广东省 广州市". */
    public static void onAddressPicker(final Context context, final TextView textView) {
        // The province list takes the first entry of each CITIES row in order, so a tap at
        // position which maps straight back to CITIES[which].
        String[] provinces = new String[CITIES.length];
        for (int i = 0; i < CITIES.length; i++) {
            provinces[i] = CITIES[i][0];
        }
        new AlertDialog.Builder(context).setTitle("选择省份").setItems(provinces, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String province = CITIES[which][0];
                // The cities are the row without its first entry: the 广东省 row has five entries, so
                // four cities are copied from index 1.
                final String[] cities = new String[CITIES[which].length - 1];
                System.arraycopy(CITIES[which], 1, cities, 0, cities.length);
                new AlertDialog.Builder(context).setTitle(province).setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // province and cities are captured as finals, so the inner click can join
                        // the outer choice to the inner one with a space.
                        textView.setText(province + " " + cities[which]);
                    }
                }).show();
            }
        }).show();
    }

    /**
     * A setItems dialog closes itself on a tap, and items[which] is the tapped label, written as
     * it stands.
     */
    private static void single(Context context, final TextView textView, String title, final String[] items) {
        new AlertDialog.Builder(context).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textView.setText(items[which]);
            }
        }).show();
    }
}
