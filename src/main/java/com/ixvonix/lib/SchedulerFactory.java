/*
 * Builds a new Scheduler on each get() from four providers. It fetches the executor, repository,
 * data source and storage in that order and passes them as constructor arguments.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executor;

public final class SchedulerFactory implements InstanceFactory {
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<DataSource> dataProvider;
    public final ValueProvider<Storage> storageProvider;
    public final ValueProvider<Repository> repositoryProvider;

    /**
     * Arguments come as executor, repository, data, storage, which differs from the field order,
     * so callers must match it.
     */
    public SchedulerFactory(ValueProvider executorProvider, ValueProvider repositoryProvider, DataSourceProvider dataProvider, ValueProvider storageProvider) {
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        return new Scheduler(this.executorProvider.get(), this.repositoryProvider.get(), this.dataProvider.get(), this.storageProvider.get());
    }
}
