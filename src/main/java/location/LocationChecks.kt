package location

import android.app.Activity
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object LocationChecks {
    /** Whether location services are on. */
    @JvmStatic
    fun isLocationEnabled(activity: Activity) =
        LocationManagerCompat.isLocationEnabled(activity.getSystemService(LocationManager::class.java)!!)
}
