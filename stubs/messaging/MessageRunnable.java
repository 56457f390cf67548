// Stand-in for a User Messaging Platform SDK internal merged Runnable that posts a status (not served here): only the members this app calls, under the names it uses.
package messaging;

import status.StatusInfo;

public final class MessageRunnable implements Runnable {
    public final StatusInfo status;

    public MessageRunnable(int kind, StatusInfo status) {
        this.status = status;
    }

    @Override
    public void run() {}
}
