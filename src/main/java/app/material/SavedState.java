/*
 * Saved view state that adds one checked flag. The flag is written after the parent's data as an
 * int, 1 for true and 0 for false, and read back in the same order.
 */
package app.material;

import android.os.Parcel;
import android.os.Parcelable;

import savedstate.SavedStateCreator;
import savedstate.ViewSavedState;

public final class SavedState extends ViewSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(2);

    public boolean checked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            getClass().getClassLoader();
        }
        // Any value other than 1 reads as false. This read must follow super so that the parcel
        // position lines up with writeToParcel.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    /**
     * Wraps the superclass state; checked starts false until it is set.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
