/*
 * Coroutine body that shows a short "File downloading" toast using the context of the owner's
 * screen. create copies the owner into a fresh instance for each launch, and invoke builds that
 * instance and runs its body at once with Unit.
 */
package app.webview;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class DownloadStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectivityWatcher owner;


    public DownloadStartJob(ConnectivityWatcher connectivityWatcher, Continuation continuation) {
        super(2, continuation);
        this.owner = connectivityWatcher;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadStartJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadStartJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure result passed in, before the toast is shown.
        ResultKt.throwOnFailure(obj);
        Toast.makeText(this.owner.screen.getContext(), "File downloading", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
