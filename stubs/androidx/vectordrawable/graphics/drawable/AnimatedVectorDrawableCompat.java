// Stand-in for androidx.vectordrawable's AnimatedVectorDrawableCompat (not served here): only the members this app calls.
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class AnimatedVectorDrawableCompat extends Drawable {
    /** The registered animation callbacks. */
    public ArrayList r = new ArrayList();
}
