package app.webview;

import org.json.JSONObject;

/** Hands a JSON payload to a {@link WebAppHost}. */
public final class JsonCallbackRunnable implements Runnable {

    public final WebAppHost callback;
    public final JSONObject json;
    public final int kind;

    public JsonCallbackRunnable(WebAppHost callback, JSONObject json, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.json = json;
    }

    @Override
    public final void run() {
        // Any non-zero kind also resets screen state, and only after handling the payload.
        if (this.kind != 0) {
            // Handle the payload, then reset the screen state.
            this.callback.handleJson(json);
            callback.screen.resetState();
            return;
        }
        callback.handleJson(json);
    }
}
