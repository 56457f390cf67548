// Stand-in for a library animation target with a reset `q()` and animator `r` (not identified) (not served here): only the members this app calls, under the names it uses.
package e6;

import android.animation.Animator;

public abstract class j_2 {
    public Animator r;
    public android.view.View d;

    public abstract void q();
}
