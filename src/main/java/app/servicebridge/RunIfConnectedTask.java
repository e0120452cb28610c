/*
 * Runs the wrapped action only while the given connection is still the connector's current one, so
 * work posted for a replaced connection is skipped.
 */
package app.servicebridge;

public final class RunIfConnectedTask implements Runnable {

    public final BaseServiceConnector connector;
    public final BaseServiceConnection connection;
    public final Runnable action;
    
    public RunIfConnectedTask(BaseServiceConnector connector, BaseServiceConnection connection, Runnable action) {
        this.connector = connector;
        this.connection = connection;
        this.action = action;
    }
    
    @Override
    public final void run() {
        if (this.connector.isCurrentConnection(this.connection)) {
            this.action.run();
        }
    }
}
