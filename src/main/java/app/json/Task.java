/*
 * Abstract unit of work bound to a Host and run through execute.
 */
package app.json;

import host.Host;

public abstract class Task {
    public final Host host;

    public Task(Host host) {
        this.host = host;
    }

    public abstract void execute();
}
