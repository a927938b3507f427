package com.ixvonix.lib;

import android.database.SQLException;

import java.io.IOException;

/**
 * Wraps a {@link SQLException} as an {@link IOException}.
 */
public final class SqlIoException extends IOException {
  /**
   * The SQLException is kept as the cause.
   */
  public SqlIoException(SQLException e) {
    super(e);
  }
}
