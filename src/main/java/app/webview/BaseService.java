/*
 * Abstract Service base holding a static mode constant set to 0.
 */
package app.webview;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
