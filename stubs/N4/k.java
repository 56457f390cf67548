// Stand-in for a library view that disables itself and its child view `n` while animating (not identified) (not served here): only the members this app calls, under the names it uses.
package N4;

import android.content.Context;
import android.view.View;

public class k extends View {
    public View n;

    public k(Context context) {
        super(context);
    }
}
