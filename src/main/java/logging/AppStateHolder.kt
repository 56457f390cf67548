package logging

import com.android.installreferrer.commons.InstallReferrerCommons

/** The referrer client's log, under its tag. */
object AppStateHolder {
    /**
     * Both logs use the fixed "InstallReferrerClient" tag.
     */
    fun logVerbose(message: String) = InstallReferrerCommons.logVerbose("InstallReferrerClient", message)
    fun logWarn(message: String) = InstallReferrerCommons.logWarn("InstallReferrerClient", message)
}
