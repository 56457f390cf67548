// Stand-in for Play services' SafeParcelReader.ParseException (not served here): only the members this app calls, under the names it uses.
package I0;

import android.os.Parcel;

public class e_2 extends RuntimeException {
    public e_2(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
