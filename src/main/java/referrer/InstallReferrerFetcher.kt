package referrer

import android.content.Context
import parser.ReferrerParser

/** Records that the referrer was checked, and hands a referrer, put on the target URL, to the callback. */
class InstallReferrerFetcher(val context: Context, val parser: ReferrerParser, val callback: (Any?) -> Any?) {
    /** Set once the check ended (or timed out); later answers are ignored. */
    var done = false

    /**
     * Recorded whatever the answer, even without a referrer; over two starts ServicesTest expects
     * a single check and this flag set.
     */
    fun deliver(referrer: String?, targetUrl: String) {
        done = true
        context.getSharedPreferences("google_install_referrer", 0).edit().putBoolean("is_referrer_checked", true).apply()
        if (!referrer.isNullOrEmpty()) callback(parser.parse(targetUrl, referrer))
    }
}
