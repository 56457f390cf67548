// Stand-in for Compose ui-text's API 31 font weight adjustment helper (Android only, not served here): only the members this app calls, under the names it uses.
package Q0;

import android.content.Context;

public final class l {
    public static final l a = new l();

    /** The font weight adjustment of the context's configuration. */
    public int a(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
