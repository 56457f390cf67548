// Stand-in for a Google Mobile Ads SDK internal signals cache per third-party-cookie mode (not served here): only the members this app calls, under the names it uses.
package signals;

import android.util.Pair;

import java.util.HashMap;

public class SignalCache {
    public final HashMap pending = new HashMap();
    public final HashMap entries = new HashMap();

    public void deliver(SignalEntry entry, Pair request, boolean cached) {}
}
