// Stand-in for Material Components' HideViewOnScrollDelegate (not served here): only the members this app calls, under the names it uses.
package n5;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public abstract class a_2 {
    /** getViewEdge. */
    public abstract int K();

    /** getViewTranslationAnimator. */
    public abstract ViewPropertyAnimator L(View view, int translation);

    /** getSize. */
    public abstract int J(View view, ViewGroup.MarginLayoutParams lp);
}
