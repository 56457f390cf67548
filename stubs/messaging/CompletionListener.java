// Stand-in for a User Messaging Platform SDK internal completion listener (not served here): only the members this app calls, under the names it uses.
package messaging;

public interface CompletionListener {
    void onComplete();
}
