// Stand-in for a Google Mobile Ads SDK internal QueryInfo generator; no query info is made here (not served here): only the members this app calls, under the names it uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

import callbacks.QueryCallback;
import parcel.RequestParcel;

public class wb {
    public wb(int kind, Context context, RequestParcel request) {}

    public void l(QueryCallback callback) {}
}
