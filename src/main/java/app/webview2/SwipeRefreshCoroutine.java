/*
 * Syncs the host's SwipeLayout with a Boolean state. When it is true, the layout is enabled, its
 * refresh listener is replaced with a DownloadHelper and a CanScrollUpCallback is installed. When
 * it is false, the layout is disabled and given a ListenerAdapter listener. Each layout call is
 * guarded, so nothing happens when the host has no root layout.
 */
package app.webview2;

import app.webview.WebAppScreen;
import app.webview.SwipeLayout;
import app.listener.ListenerAdapter;

public final class SwipeRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WebAppScreen host;
    public final androidx.compose.runtime.MutableState enabledState;

    public SwipeRefreshCoroutine(WebAppScreen host, androidx.compose.runtime.MutableState enabledState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.enabledState = enabledState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SwipeRefreshCoroutine(this.host, this.enabledState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SwipeRefreshCoroutine instance = (SwipeRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        WebAppScreen s = this.host;

        SwipeLayout rootEnableable = s.rootLayout;
        if (rootEnableable != null) {
            rootEnableable.setEnabled((Boolean) this.enabledState.getValue());
        }

        // The state is read again here, and it must hold a non-null Boolean for the unboxing.
        boolean enabled = (Boolean) this.enabledState.getValue();
        SwipeLayout layout = s.rootLayout;
        if (enabled) {
            if (layout != null) {
                layout.setEnabled(true);
            }
            if (layout != null) {
                // Clearing first detaches the old listener before the new DownloadHelper is
                // attached.
                layout.setOnRefreshListener(null);
            }
            if (layout != null) {
                layout.setOnRefreshListener(new DownloadHelper(0, s, layout));
            }
            if (layout != null) {
                layout.setOnChildScrollUpCallback(new app.webview.CanScrollUpCallback(s, 1));
            }
        } else {
            if (layout != null) {
                layout.setEnabled(false);
            }
            if (layout != null) {
                // The disabled branch attaches a listener rather than clearing it, and leaves any
                // earlier scroll-up callback in place.
                layout.setOnRefreshListener(new ListenerAdapter(7, layout));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
