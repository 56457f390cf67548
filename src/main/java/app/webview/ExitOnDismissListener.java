package app.webview;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.web2native.MainActivity;

/** Finishes the activity when the dialog is dismissed. */
public final class ExitOnDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public ExitOnDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The static WebView is read but not used; any dismissal, including after a button tap,
        // finishes the activity.
        WebView webView = MainActivity.webView;
        activity.finish();
    }
}
