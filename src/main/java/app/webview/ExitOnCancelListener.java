package app.webview;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.web2native.MainActivity;

/** Finishes the activity when the dialog is cancelled. */
public final class ExitOnCancelListener implements DialogInterface.OnCancelListener {

    public final MainActivity activity;

    public ExitOnCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The static WebView is read but not used; cancelling always finishes the activity.
        WebView webView = MainActivity.webView;
        activity.finish();
    }
}
