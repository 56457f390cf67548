/*
 * Chains a date pick into a time pick. Once a date is set, it writes that date into the shared
 * Calendar and opens a TimePickerDialog on the held activity, preset to the Calendar's current
 * hour and minute in 12-hour mode. The picked date is passed on to DateTimeResultListener, which
 * builds the final result and calls the bridge callback.
 */
package app.webview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import app.admob.bridge.BridgeLambda;
import com.web2native.R;

import java.util.Calendar;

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
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // These are read after the date fields are set, so the time dialog starts from the
        // Calendar's existing time of day.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.host.activity, R.style.TimePickerTheme, new DateTimeResultListener(calendar, this.callback, year, month, dayOfMonth), hour, minute, false);
        timePickerDialog.show();
    }
}
