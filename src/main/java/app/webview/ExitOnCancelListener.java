package app.webview;

import android.content.DialogInterface;

import com.web2native.MainActivity;

/** Finishes the activity when the dialog is cancelled. */
public final class ExitOnCancelListener implements DialogInterface.OnCancelListener {

    public final MainActivity activity;

    public ExitOnCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling always finishes the activity.
        activity.finish();
    }
}
