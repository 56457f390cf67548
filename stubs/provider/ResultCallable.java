// Stand-in for a Google Mobile Ads SDK internal callable (not served here): only the members this app calls, under the names it uses.
package provider;

public interface ResultCallable {
    Object call() throws Exception;
}
