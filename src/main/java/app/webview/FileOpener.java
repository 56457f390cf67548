/*
 * Opens a file at a path the owner resolves, using whatever installed app handles its MIME type.
 * The file is shared through a FileProvider content URI whose authority is the package name plus
 * ".provider". Mode 0 only re-posts a mode 1 copy to the main looper. Every other mode builds the
 * ACTION_VIEW intent and starts it from the owner's activity, showing a toast if no app can handle
 * it.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.web2native.MainActivity;

import java.io.File;

public final class FileOpener implements Runnable {
    public final int mode;

    public final String mimeType;

    public final String path;
    public final ConnectivityWatcher owner;


    public FileOpener(ConnectivityWatcher owner, String path, String mimeType, int mode) {
        this.mode = mode;

        this.owner = owner;
        this.path = path;
        this.mimeType = mimeType;
    }
    // opens the file with a matching app; mode 0 waits five seconds first
    @Override // java.lang.Runnable
    public final void run() {

        switch (mode) {

            default:
                ConnectivityWatcher owner = this.owner;
                String path = this.path;
                String mimeType = this.mimeType;

                File fileObj = owner.resolveFile(path);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // setFlags replaces all flags with NEW_TASK and CLEAR_TOP. The read grant below
                // uses addFlags so that these two are kept.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity activity = owner.activity;
                // getUriForFile throws IllegalArgumentException for a file outside the provider's
                // configured paths, and that exception is not caught here.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", fileObj);
                intent.setDataAndType(uri, mimeType);
                // The receiving app may read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // If no app handles the type, the user is told so.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No application available to open this file", Toast.LENGTH_SHORT).show();
                }


                break;
            case 0:
                Handler uiHandler = new Handler(Looper.getMainLooper());
                // The copy carries the same owner, path and type, so the delayed run opens this
                // same file.
                FileOpener delayed = new FileOpener(this.owner, this.path, this.mimeType, 1);
                uiHandler.postDelayed(delayed, 5000L);


                break;

        }
    }
}
