// Stand-in for androidx.vectordrawable's AnimatedVectorDrawableCompat (not served here): only the members this app calls, under the names it uses.
package z3;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class e_2 extends Drawable {
    /** The registered animation callbacks. */
    public ArrayList r = new ArrayList();
}
