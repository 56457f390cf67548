// Stand-in for a Google Mobile Ads SDK internal event (not served here): only the members this app calls, under the names it uses.
package payload

class EventPayload
