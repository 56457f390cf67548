/*
 * Holds one MainActivity reference, fixed at construction, for listeners needing it.
 */
package app.webview;

import com.web2native.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
