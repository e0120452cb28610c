package app.json;

import host.Host;

public abstract class Task {
    public final Host executor;

    public Task(Host host) {
        this.executor = host;
    }

    public abstract void execute();
}
