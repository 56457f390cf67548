package app.webview;

import android.content.DialogInterface;

import com.web2native.MainActivity;

/** Finishes the activity when the dialog is dismissed. */
public final class ExitOnDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public ExitOnDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any dismissal, including after a button tap, finishes the activity.
        activity.finish();
    }
}
