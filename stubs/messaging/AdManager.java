// Stand-in for a User Messaging Platform SDK internal consent-information holder (not served here): only the members this app calls, under the names it uses.
package messaging;

public class AdManager {
    /** A Handler. */
    public Object handler;
    /** A CompletionListener. */
    public Object listener;
}
