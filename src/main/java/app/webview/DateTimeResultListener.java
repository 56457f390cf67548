/*
 * Completes a date-then-time pick. It sets hour and minute on the Calendar that already holds the
 * chosen date and prints the resulting Date to standard output. It then sends the bridge callback
 * a JSON object with the date, the time and the epoch-millisecond timestamp. The date string comes
 * from the stored year, month and day, not from reading the Calendar back.
 */
package app.webview;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.admob.bridge.BridgeLambda;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public final class DateTimeResultListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final BridgeLambda callback;
    /**
     * These are the values the date picker reported; month stays zero-based as received.
     */
    public final int year;
    public final int month;
    public final int day;

    public DateTimeResultListener(Calendar calendar, BridgeLambda callback, int year, int month, int day) {
        this.calendar = calendar;
        this.callback = callback;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        try {
            Calendar calendarObject = calendar;
            calendarObject.set(Calendar.HOUR_OF_DAY, hour);
            calendarObject.set(Calendar.MINUTE, minute);
            Date value = calendarObject.getTime();
            System.out.println(value);

            JSONObject jSONObject = new JSONObject();
            jSONObject.put("success", true);
            jSONObject.put("type", "DATE_TIME_PICKER");
            // The date picker's month is zero-based, so March 7 2024 becomes "2024-3-7", unpadded.
            jSONObject.put("date", this.year + "-" + (this.month + 1) + "-" + this.day);
            // Neither part is padded, so 9:05 in the morning reads "9:5"; hour is the 0 to 23
            // value the dialog reports.
            jSONObject.put("time", hour + ":" + minute);
            jSONObject.put("timestamp", String.valueOf(calendarObject.getTimeInMillis()));


            callback.invoke(jSONObject);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception unwrapped, even when it is checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
