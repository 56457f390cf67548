// Stand-in for a Google Mobile Ads SDK internal result consumer (not served here): only the members this app calls, under the names it uses.
package provider;

public interface ResultConsumer {
    void accept(Object result);
}
