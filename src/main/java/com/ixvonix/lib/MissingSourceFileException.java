package com.ixvonix.lib;

import java.io.File;

/**
 * Carries a fixed message and no second file.
 */
public final class MissingSourceFileException extends FileOperationException {
  public MissingSourceFileException(File file) {
    super(file, null, "The source file doesn't exist.");
  }
}
