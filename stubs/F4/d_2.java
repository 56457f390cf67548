// Stand-in for the Google Mobile Ads SDK's AdRequest (not served here): only the members this app calls, under the names it uses.
package F4;

public final class d_2 {
    public d_2(com.google.android.gms.common.j_2 builder) {}
}
