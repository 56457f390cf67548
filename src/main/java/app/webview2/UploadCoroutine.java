package app.webview2;

import app.loader.LoaderCallback;
import app.loader.LoaderTarget;
import app.webview.ValueAction;
import app.webview.WebAppScreen;

/**
 * Coroutine body that builds a loader callback tied to the flag and chooser states when a loader
 * exists.
 */
public final class UploadCoroutine extends p7.SuspendLambda implements y7.Function2 {
    public final WebAppScreen host;
    public final R.W_2 flagState;
    public final R.W_2 chooserState;

    public UploadCoroutine(WebAppScreen host, R.W_2 flagState, R.W_2 chooserState, n7.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.flagState = flagState;
        this.chooserState = chooserState;
    }

    @Override
    public final n7.Continuation create(Object value, n7.Continuation completion) {
        return new UploadCoroutine(
                this.host,
                this.flagState,
                this.chooserState,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UploadCoroutine instance =
                (UploadCoroutine) create((J7.CoroutineScope) scope, (n7.Continuation) completion);
        j7.Unit unit = j7.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o7.CoroutineSingletons suspended = o7.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.ComposeHelpers.throwOnFailure(result);

        WebAppScreen s = this.host;
        LoaderTarget openPicker = s.loader;

        // With no loader nothing is built.
        if (openPicker != null) {
            ValueAction callback =
                    new ValueAction(4, this.flagState, this.chooserState);
            // The LoaderCallback is created here but is neither stored nor invoked in this method.
            LoaderCallback openFilePicker = new LoaderCallback(openPicker, callback);
        }

        return j7.Unit.INSTANCE;
    }
}
