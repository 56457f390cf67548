package app.webview2;

import app.config.PageConfig;
import app.webview.ValueAction;
import app.webview.WebAppScreen;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer input handler; kind 0 installs a gesture callback for the host, other kinds a value
 * action for a page config.
 */
public final class TapInputHandler implements PointerInputEventHandler {
    public final Object host;
    public final Object state;
    public final int kind;

    public TapInputHandler(int kind, Object host, Object state) {
        this.kind = kind;
        this.host = host;
        this.state = state;
    }

    @Override
    public Object invoke(x0.PointerInputScope scope, n7.Continuation completion) {
        switch (this.kind) {
            case 0: {
                WebAppScreen host = (WebAppScreen) this.host;
                R.W_2 state = (R.W_2) this.state;
                // The trailing 7 and the null are passed straight to y.g1_2.d as they are.
                Object res = y.g1_2.d(
                        scope,
                        null,
                        new GestureCallback(host, state, 0),
                        completion,
                        7
                );
                // A suspended marker is returned as is so the caller resumes later; otherwise the
                // handler finishes with Unit.
                if (res == o7.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return res;
                }
                return j7.Unit.INSTANCE;
            }
            default: {
                PageConfig pageConfig = (PageConfig) this.host;
                y7.c_2 callback = (y7.c_2) this.state;
                Object res2 = y.g1_2.d(
                        scope,
                        null,
                        new ValueAction(6, pageConfig, callback),
                        completion,
                        7
                );
                if (res2 == o7.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return res2;
                }
                return j7.Unit.INSTANCE;
            }
        }
    }
}
