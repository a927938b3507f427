// Stand-in for Google's transport runtime default scheduler (compiled into the app under this name):
// holds the executor, work scheduler, backend registry and event store it schedules with; there is
// no transport backend here.
package com.ixvonix.lib;

import java.util.concurrent.Executor;

public class Scheduler {
    public final Executor executor;
    public final Repository repository;
    public final DataSource dataSource;
    public final Storage storage;

    public Scheduler(Executor executor, Repository repository, DataSource dataSource, Storage storage) {
        this.executor = executor;
        this.repository = repository;
        this.dataSource = dataSource;
        this.storage = storage;
    }
}
