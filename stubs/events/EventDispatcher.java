// Stand-in for a Google Mobile Ads SDK internal event dispatcher (not served here): only the members this app calls, under the names it uses.
package events;

public class EventDispatcher {
    public Object listener;
}
