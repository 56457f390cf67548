// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served here): only the members this app calls, under the names it uses.
package F4;

public final class i_2 {
    /** The message. */
    public final String p;

    public i_2(String message) {
        p = message;
    }
}
