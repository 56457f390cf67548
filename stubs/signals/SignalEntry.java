// Stand-in for a Google Mobile Ads SDK internal cached signals entry (not served here): only the members this app calls, under the names it uses.
package signals;

public class SignalEntry {
    public long expiresAt;
}
