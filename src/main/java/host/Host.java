package host;

import app.json.MessageListener;

/**
 * Where a Task sends its messages.
 */
public final class Host {
    /**
     * Receives every message of the tasks that use this host.
     */
    public final MessageListener sink;

    public Host(MessageListener sink) {
        this.sink = sink;
    }
}
