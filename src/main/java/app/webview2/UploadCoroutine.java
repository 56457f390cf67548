/*
 * A suspend lambda that, when run, looks up the host's loader handle. If one is present, it builds
 * a kind-4 ValueAction over the two Compose states and wraps it with the handle in a
 * LoaderCallback.
 */
package app.webview2;

import app.loader.LoaderCallback;
import app.loader.LoaderHandle;
import app.webview.ValueAction;
import app.webview.WebAppScreen;

public final class UploadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WebAppScreen host;
    public final androidx.compose.runtime.MutableState flagState;
    public final androidx.compose.runtime.MutableState chooserState;

    public UploadCoroutine(WebAppScreen host, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState chooserState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.flagState = flagState;
        this.chooserState = chooserState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each create copies the host and both states into a fresh instance tied to the new
        // completion.
        return new UploadCoroutine(
                this.host,
                this.flagState,
                this.chooserState,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body never suspends, so running it inline and returning Unit is the whole result.
        UploadCoroutine instance =
                (UploadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        WebAppScreen s = this.host;
        LoaderHandle screenLoader = s.getLoaderHandle();

        // With no loader handle nothing is built, and the coroutine still returns Unit.
        if (screenLoader != null) {
            // The action holds the state objects themselves, so it sees their values as they are
            // when it reads them, not as they were here.
            ValueAction callback =
                    new ValueAction(4, this.flagState, this.chooserState);
            LoaderCallback loaderCallback = new LoaderCallback(screenLoader, callback);
        }

        return kotlin.Unit.INSTANCE;
    }
}
