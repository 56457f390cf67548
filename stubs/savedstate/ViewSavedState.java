// Stand-in for androidx.customview's AbsSavedState (not served here): only the members this app calls, under the names it uses.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public abstract class ViewSavedState extends AbsSavedState {
    protected ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    protected ViewSavedState(Parcelable superState) {
        super(superState);
    }
}
