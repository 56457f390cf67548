/*
 * A pointer-input handler that runs Compose tap detection inside the given scope and routes each
 * tap to a callback chosen by kind. Kind 0 builds a GestureCallback from a WebAppScreen and a
 * MutableState. Any other kind builds a ValueAction of kind 6 with the page object and a
 * Function1.
 */
package app.webview2;

import app.webview.ValueAction;
import app.webview.WebAppScreen;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class TapInputHandler implements PointerInputEventHandler {
    public final Object host;
    public final Object state;
    /**
     * Any value other than 0 selects the ValueAction branch.
     */
    public final int kind;

    public TapInputHandler(int kind, Object host, Object state) {
        this.kind = kind;
        this.host = host;
        this.state = state;
    }

    @Override
    public Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation completion) {
        switch (this.kind) {
            case 0: {
                WebAppScreen host = (WebAppScreen) this.host;
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.state;
                // Only a tap acts: no double-tap or long-press handler, and a press does nothing.
                Object res = androidx.compose.foundation.gestures.TapGestureDetectorKt.detectTapGestures(
                        scope,
                        null, null, (press, offset, cont) -> kotlin.Unit.INSTANCE,
                        new GestureCallback(host, state, 0),
                        completion
                );
                // detectTapGestures usually suspends while it waits for input. Returning the
                // suspension marker lets the coroutine machinery resume this call later, and Unit
                // is returned only when detection finishes without suspending.
                if (res == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return res;
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Object pageConfig = this.host;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.state;
                // Same detector setup as kind 0; only the tap target differs, so presses are
                // handled identically in both branches.
                Object res2 = androidx.compose.foundation.gestures.TapGestureDetectorKt.detectTapGestures(
                        scope,
                        null, null, (press, offset, cont) -> kotlin.Unit.INSTANCE,
                        new ValueAction(6, pageConfig, callback),
                        completion
                );
                if (res2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return res2;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
