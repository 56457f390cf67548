/*
 * A suspend lambda that, when run, calls PreviewHelper.prepareSession on the host unless the
 * device is on API 33 or later and POST_NOTIFICATIONS is already granted. It then creates an
 * AdmobBannerLoader and stores it on the host if none is set yet.
 */
package app.webview2;

import app.webview.WebAppScreen;
import android.content.pm.PackageManager;
import android.os.Build;

public final class NotificationPermissionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WebAppScreen host;

    public NotificationPermissionCoroutine(WebAppScreen host, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new NotificationPermissionCoroutine(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NotificationPermissionCoroutine instance = (NotificationPermissionCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        WebAppScreen s = this.host;
        // The permission result only matters on API 33 and later; below that, the second branch
        // calls prepareSession regardless of it.
        int permissionState = androidx.core.content.ContextCompat.checkSelfPermission(s.getContext(), "android.permission.POST_NOTIFICATIONS");

        // Example: API 34 with the permission denied enters this branch. API 34 with it granted
        // skips both branches, and API 30 takes the else-if.
        if (permissionState != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.loader.PreviewHelper.prepareSession(s);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 there is no runtime notification permission to check
            app.loader.PreviewHelper.prepareSession(s);
        }

        // The null check makes the loader a one-time setup: running the coroutine again keeps the
        // existing loader.
        if (s.getBannerLoader() == null) {
            webapp.AdmobBannerLoader tracker = new webapp.AdmobBannerLoader(
                    s,
                    new app.webview.WebViewCallback(s, 2)
            );
            s.setBannerLoader(tracker);
        }

        return kotlin.Unit.INSTANCE;
    }
}
