package app.focus

import referrer.InstallReferrerFetcher

/** The referrer setup's 5-s timeout: an answer after it is ignored. */
class TimeoutTask(val kind: Int, val fetcher: InstallReferrerFetcher) : Runnable {
    /**
     * Setting done is what makes a later referrer answer ignored. This class does not read kind.
     */
    override fun run() {
        fetcher.done = true
    }
}
