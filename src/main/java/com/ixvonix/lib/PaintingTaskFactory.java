/*
 * Paging factory that builds a new PaintingTaskDataSource for its category on each create. Every
 * source shares the one PaintingTracker made in the constructor.
 */
package com.ixvonix.lib;

import androidx.paging.DataSource;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

public final class PaintingTaskFactory extends DataSource.Factory<Integer, PaintingTaskBrief> {
  @NotNull
  public PaintingTracker tracker;
  public final int category;

  public PaintingTaskFactory(int category) {
    this.category = category;
    this.tracker = new PaintingTracker();
  }

  @NotNull
  @Override
  public final DataSource<Integer, PaintingTaskBrief> create() {
    return new PaintingTaskDataSource(this.category, this.tracker);
  }
}
