// Stand-in for a Google Mobile Ads SDK internal signals callback (not served here): only the members this app calls, under the names it uses.
package signals;

public interface SignalCallback {}
