/*
 * Runs one of two UI actions on the held activity. Mode 0 shows a short toast with the text, or a
 * fixed download message when the text is null. Any other mode parses the text as a color and
 * applies it to the navigation bar.
 */
package app.webview;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Toast;

import com.web2native.MainActivity;

public final class UiTask implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final String text;


    public UiTask(MainActivity activity, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                String str = this.text;
                if (str == null) {
                    str = "Please wait, downloading file to share..";
                }
                Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
                break;
            default:
                Activity activity = this.activity;
                String str2 = this.text;
                try {
                    // Color.parseColor throws IllegalArgumentException for an unknown string, so
                    // "blue" parses but "bluish" does not. The catch prints the error and leaves
                    // the bar color unchanged.
                    activity.getWindow().setNavigationBarColor(Color.parseColor(str2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
