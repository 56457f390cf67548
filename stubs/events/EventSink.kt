// Stand-in for a Google Mobile Ads SDK internal event sink (not served here): only the members this app calls, under the names it uses.
package events

import payload.EventPayload

interface EventSink {
    fun send(payload: EventPayload)
}
