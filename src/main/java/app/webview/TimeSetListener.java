/*
 * Handles a standalone time pick. It writes hour and minute into the shared Calendar, which keeps
 * its date fields, then passes the bridge callback a JSON result with success, type, an unpadded
 * "hour:minute" string and the Calendar's epoch-millisecond timestamp. The result has no date
 * field. Any exception is rethrown unwrapped.
 */
package app.webview;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.admob.bridge.BridgeLambda;

import java.util.Calendar;

import org.json.JSONObject;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final BridgeLambda callback;

    public TimeSetListener(Calendar calendar, BridgeLambda bridgeLambda) {
        this.calendar = calendar;
        this.callback = bridgeLambda;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        try {
            Calendar calendar = this.calendar;
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("success", true);
            jSONObject.put("type", "DATE_TIME_PICKER");
            // Seven-oh-five in the evening arrives as 19 and 5, giving "19:5".
            jSONObject.put("time", hourOfDay + ":" + minute);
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
