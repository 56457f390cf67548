// Stand-in for the Google Mobile Ads SDK's QueryInfo.generate; no signals are made here (not served here): only the members this app calls, under the names it uses.
package query;

import android.content.Context;

import adrequest.RequestWrapper;
import signals.SignalCallback;

public final class QueryLoader {
    public static void load(Context context, RequestWrapper request, SignalCallback callback) {}
}
