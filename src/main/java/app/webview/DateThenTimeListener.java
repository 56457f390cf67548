package app.webview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import app.admob.bridge.BridgeLambda;
import com.web2native.R;

import java.util.Calendar;

/**
 * Takes a picked date, then opens a time picker that starts at the calendar's current hour and
 * minute.
 */
public final class DateThenTimeListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final BridgeLambda callback;
    public final ActivityHolder host;

    public DateThenTimeListener(Calendar calendar, ActivityHolder activityHolder, BridgeLambda bridgeLambda) {
        this.calendar = calendar;
        this.host = activityHolder;
        this.callback = bridgeLambda;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Calendar calendar = this.calendar;
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; 11 and 12 read HOUR_OF_DAY and
        // MINUTE.
        calendar.set(1, i);
        calendar.set(2, i2);
        calendar.set(5, i3);
        int i4 = calendar.get(11);
        int i5 = calendar.get(12);
        // The last argument false requests a 12-hour picker; the picked date goes with it so the
        // final result holds both.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.host.activity, R.style.TimePickerTheme, new DateTimeResultListener(calendar, this.callback, i, i2, i3), i4, i5, false);
        timePickerDialog.show();
    }
}
