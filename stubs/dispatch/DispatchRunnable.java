// Stand-in for a Google Mobile Ads SDK internal merged Runnable; kind 27 hands a result to a consumer (not served here): only the members this app calls, under the names it uses.
package dispatch;

import provider.ResultConsumer;

public final class DispatchRunnable implements Runnable {
    public final ResultConsumer consumer;
    public final Object result;

    public DispatchRunnable(int kind, ResultConsumer consumer, Object result, boolean unused) {
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public void run() {
        consumer.accept(result);
    }
}
