// Stand-in for a User Messaging Platform SDK internal JavaScript action handler (not served here): only the members this app calls, under the names it uses.
package messaging;

import java.util.concurrent.Executor;

public interface ActionHandler {
    Executor getExecutor();
}
