// Stand-in for Material Components' SwipeDismissBehavior.SettleRunnable (not served here): only the members this app calls, under the names it uses.
package E5;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class h implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public h(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {}
}
