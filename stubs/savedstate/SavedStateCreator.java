// Stand-in for a shared Parcelable.ClassLoaderCreator; kind 2 creates app.material.SavedState (not served here): only the members this app calls, under the names it uses.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.material.SavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SavedState(in, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        return new SavedState(in, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
