// Stand-in for Material Components' HideViewOnScrollBehavior (not served here): only the members this app calls, under the names it uses.
package com.google.android.material.behavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class HideViewOnScrollBehavior extends CoordinatorLayout.Behavior {
    /** The running slide animator. */
    public ViewPropertyAnimator k;
    /** Scroll state: 1 scrolled out (hidden), 2 scrolled in (shown). */
    public int j = 2;

    /** Slides the view in. */
    public void s(View child) {
        j = 2;
    }
}
