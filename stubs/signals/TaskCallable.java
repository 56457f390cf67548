// Stand-in for a User Messaging Platform SDK internal merged Callable; kind 8 offers an action to a handler (not served here): only the members this app calls, under the names it uses.
package signals;

import messaging.ActionHandler;

import org.json.JSONObject;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable<Boolean> {
    public TaskCallable(ActionHandler handler, String name, JSONObject args, int kind) {}

    @Override
    public Boolean call() {
        return false;
    }
}
