// Stand-in for a Google Mobile Ads SDK internal service registry (not served here): only the members this app calls, under the names it uses.
package core;

import common.WebViewHelper;

public class Services {
    public static final Services instance = new Services();
    public final WebViewHelper webViews = new WebViewHelper();
    /** The SDK clock; the app reads System.currentTimeMillis() itself. */
    public final Object clock = new Object();
}
