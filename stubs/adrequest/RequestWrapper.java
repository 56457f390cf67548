// Stand-in for the Google Mobile Ads SDK's AdRequest (not served here): only the members this app calls, under the names it uses.
package adrequest;

import parcel.RequestParcel;

public class RequestWrapper {
    /** The request's parcel form. */
    public final RequestParcel data = new RequestParcel();

    /**
     * The builder is ignored; the parcel is always empty.
     */
    public RequestWrapper(com.google.android.gms.common.j_2 builder) {}
}
