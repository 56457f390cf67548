/*
 * Resumption frame for ConnectivityWatcher.startDownload. On resume it stores the result, sets the
 * top bit of state and calls startDownload again with itself as the continuation; every other
 * argument is null or false.
 */
package app.webview;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final ConnectivityWatcher owner;

    public DownloadContinuation(ConnectivityWatcher owner, ContinuationImpl value) {
        super(value);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return owner.startDownload(null, null, false, null, this);
    }
}
