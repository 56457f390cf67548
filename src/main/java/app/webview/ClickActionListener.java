/*
 * Dialog click listener whose kind picks the action: 1 cancels an HTTP auth request held in a
 * Kotlin ObjectRef, 0 finishes the MainActivity, and any other kind invokes a no-argument Kotlin
 * function.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

import com.web2native.MainActivity;

import kotlin.jvm.functions.Function0;

/** Handles a dialog button tap according to its kind. */
public final class ClickActionListener implements DialogInterface.OnClickListener {

    public final Object payload;
    public final int kind;

    public ClickActionListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                // The handler is read from the ref at click time, so the value stored last is
                // used; a null element skips the cancel.
                HttpAuthHandler handler = (HttpAuthHandler) ((kotlin.jvm.internal.Ref.ObjectRef) payload).element;
                if (handler != null) {
                    handler.cancel();
                }
                return;
            case 0:
                MainActivity activity = (MainActivity) payload;
                activity.finish();
                return;
            default:
                ((Function0) payload).invoke();
                return;
        }
    }
}
