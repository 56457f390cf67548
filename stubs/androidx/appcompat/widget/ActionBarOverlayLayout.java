// Stand-in for AppCompat's ActionBarOverlayLayout (not served here): only the members this app calls.
package androidx.appcompat.widget;

import android.view.ViewPropertyAnimator;

public class ActionBarOverlayLayout {
    /** The running action bar hide/show animator. */
    public ViewPropertyAnimator mCurrentActionBarTopAnimator;
    /** Whether an action bar animation is running. */
    public boolean mAnimatingForFling;
}
