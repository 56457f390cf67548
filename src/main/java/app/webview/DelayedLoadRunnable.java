package app.webview;

import android.os.Handler;
import android.os.Looper;

/** Posts a delayed task on the main looper, or re-posts itself as kind 0 one second later. */
public final class DelayedLoadRunnable implements Runnable {

    public final kotlin.jvm.internal.Ref.ObjectRef holder;
    public final int kind;

    public DelayedLoadRunnable(int kind, kotlin.jvm.internal.Ref.ObjectRef holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                Handler handler = new Handler(Looper.getMainLooper());
                // Any non-zero kind only waits one second and then reruns as kind 0 on the main
                // thread.
                handler.postDelayed(new DelayedLoadRunnable(0, holder), 1000L);
                return;
            case 0:
                w5.b_2 host = (w5.b_2) holder.element;
                // Stops if the host string is blank; otherwise the follow-up task starts
                // five seconds later.
                if (kotlin.text.StringsKt.isBlank((String) host.q)) {
                    return;
                }
                new Handler(Looper.getMainLooper())
                        .postDelayed(new V6.c_2(host, 0), 5000L);
                return;
        }
    }
}
