// Stand-in for the Google Mobile Ads SDK's ad request parcel (not served here): only the members this app calls, under the names it uses.
package parcel;

public class RequestParcel {}
