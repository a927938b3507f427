/*
 * Groups a TaskHandler, a TaskListener and an executor, all set by the constructor. It also holds
 * a pending-task set that is a key-set view of a ConcurrentHashMap, so threads can add and remove
 * entries concurrently.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskRunner {
  /** Told when a task handed to the executor has run. */
  public interface TaskCallback {
    void onComplete();
  }

  public Executor executor;
  public TaskHandler handler;
  public TaskListener listener;

  public Set<PendingTask> pendingTasks = Collections.newSetFromMap(
      new ConcurrentHashMap<PendingTask, Boolean>());

  public TaskRunner(@NonNull TaskHandler handler, @NonNull TaskListener listener,
      @NonNull ScheduledExecutorService executor) {
    this.handler = handler;
    this.listener = listener;
    // The ScheduledExecutorService is stored as a plain Executor, so only execute is reachable
    // through this field.
    this.executor = executor;
  }

}
