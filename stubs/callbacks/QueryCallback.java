// Stand-in for the Google Mobile Ads SDK's QueryInfoGenerationCallback (not served here): only the members this app calls, under the names it uses.
package callbacks;

public interface QueryCallback {}
