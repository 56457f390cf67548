/*
 * Dialog click listener that dismisses the dialog for every kind and every button, so the kind
 * field does not change what it does.
 */
package app.webview;

import android.content.DialogInterface;

/** Dismisses the dialog without any follow-up action. */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
            default:
                dialog.dismiss();
                return;
        }
    }
}
