// Stand-in for Material Components' HideViewOnScrollDelegate (not served here): only the members this app calls.
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public abstract class HideViewOnScrollDelegate {
    public abstract int getViewEdge();

    public abstract ViewPropertyAnimator getViewTranslationAnimator(View view, int translation);

    public abstract int getSize(View view, ViewGroup.MarginLayoutParams lp);
}
