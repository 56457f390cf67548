package app.webview2;

import app.webview.WebAppScreen;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Coroutine body that starts session preparation and creates the progress tracker once.
 */
public final class NotificationPermissionCoroutine extends p7.SuspendLambda implements y7.Function2 {
    public final WebAppScreen host;

    public NotificationPermissionCoroutine(WebAppScreen host, n7.Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final n7.Continuation create(Object value, n7.Continuation completion) {
        return new NotificationPermissionCoroutine(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NotificationPermissionCoroutine instance = (NotificationPermissionCoroutine) create((J7.CoroutineScope) scope, (n7.Continuation) completion);
        j7.Unit unit = j7.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o7.CoroutineSingletons suspended = o7.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.ComposeHelpers.throwOnFailure(result);

        WebAppScreen s = this.host;
        int result2 = n1.d_2.a(s.context, "android.permission.POST_NOTIFICATIONS");

        // On API 33 and above, preparation runs only if the notification permission is not yet
        // granted.
        if (result2 != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.loader.PreviewHelper.prepareSession(s);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 there is no runtime notification permission to check
            app.loader.PreviewHelper.prepareSession(s);
        }

        // The tracker is created only once; a later run keeps the existing instance.
        if (s.progressTracker == null) {
            B4.ProgressTracker tracker = new B4.ProgressTracker(
                    s,
                    new app.webview.WebViewCallback(s, 2)
            );
            s.progressTracker = tracker;
        }

        return j7.Unit.INSTANCE;
    }
}
