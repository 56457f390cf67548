/*
 * Handles a date picked in a DatePickerDialog. It writes year, month and day into the shared
 * Calendar, which keeps its existing time fields, then gives the bridge callback a JSON result
 * with success, type, a readable date string and the Calendar's epoch-millisecond timestamp. Any
 * exception, including a JSONException from put, is rethrown unwrapped.
 */
package app.webview;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.admob.bridge.BridgeLambda;

import java.util.Calendar;

import org.json.JSONObject;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Changed in place on each pick, so its hour and minute carry into the timestamp unchanged.
     */
    public final Calendar calendar;
    public final BridgeLambda callback;

    public DateSetListener(Calendar calendar, BridgeLambda bridgeLambda) {
        this.calendar = calendar;
        this.callback = bridgeLambda;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            Calendar calendar = this.calendar;
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("success", true);
            jSONObject.put("type", "DATE_TIME_PICKER");
            // The picker's month is zero-based, so March 7 2024 reads "2024-3-7", unpadded.
            jSONObject.put("date", year + "-" + (month + 1) + "-" + dayOfMonth);
            jSONObject.put("timestamp", String.valueOf(calendar.getTimeInMillis()));
            this.callback.invoke(jSONObject);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception unwrapped, even when it is checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
