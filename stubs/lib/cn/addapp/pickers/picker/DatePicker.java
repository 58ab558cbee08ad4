// Stands in for the addapp pickers' DatePicker (cn.addapp.pickers.picker): a small replacement written from the app's callers.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A year-month-day choice shown as Android's date dialog. Months count from 1. The chosen date is
 * handed on as strings, the month and day with two digits ("2024", "03", "09"). The wheel-look
 * settings (loop, wheel mode, padding, weight, line colour) have no effect on this dialog.
 */
public class DatePicker {

    private final Activity mActivity;
    private final Calendar mSelected = Calendar.getInstance();
    private Calendar mStart;
    private Calendar mEnd;
    private OnYearMonthDayPickListener mListener;

    /** Told the date chosen. */
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public DatePicker(Activity activity) {
        mActivity = activity;
    }

    public void setCanLoop(boolean canLoop) {
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    public void setTopPadding(int topPadding) {
    }

    public void setWeightEnable(boolean weightEnable) {
    }

    public void setLineColor(int color) {
    }

    public void setRangeStart(int year, int month, int day) {
        mStart = new GregorianCalendar(year, month - 1, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        mEnd = new GregorianCalendar(year, month - 1, day, 23, 59, 59);
    }

    public void setSelectedItem(int year, int month, int day) {
        mSelected.set(year, month - 1, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                if (mListener != null) {
                    mListener.onDatePicked(String.valueOf(year),
                            String.format(Locale.US, "%02d", month + 1),
                            String.format(Locale.US, "%02d", dayOfMonth));
                }
            }
        }, mSelected.get(Calendar.YEAR), mSelected.get(Calendar.MONTH), mSelected.get(Calendar.DAY_OF_MONTH));
        if (mStart != null) {
            dialog.getDatePicker().setMinDate(mStart.getTimeInMillis());
        }
        if (mEnd != null) {
            dialog.getDatePicker().setMaxDate(mEnd.getTimeInMillis());
        }
        dialog.show();
    }
}
