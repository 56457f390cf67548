/*
 * Shows a download-complete toast using the owner activity's application context, either directly
 * or after a 500 ms delay through a new main-looper Handler.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class DownloadToast implements Runnable {
    /**
     * 0 schedules a copy with mode 1; any other value shows the toast directly.
     */
    public final int mode;

    public final ConnectivityWatcher owner;


    public DownloadToast(ConnectivityWatcher connectivityWatcher, int i) {
        this.mode = i;
        this.owner = connectivityWatcher;

    }

    // mode 0 posts mode 1 to the main thread after half a second; mode 1 shows the toast
    @Override // java.lang.Runnable
    public final void run() {

        switch (mode) {

            case 0:
                Handler handler = new Handler(Looper.getMainLooper());
                DownloadToast toast= new DownloadToast(owner, 1);
                handler.postDelayed(toast, 500L);
            break;
            default:
                Toast.makeText(this.owner.activity.getApplicationContext(),   "File downloaded successfully in Downloads folder" , Toast.LENGTH_SHORT).show();
               break;
        }
    }
}
