/*
 * Reports a missing source file as a FileSystemException with no other file.
 */
package com.ixvonix.lib;

import java.io.File;

import kotlin.io.FileSystemException;

public final class MissingSourceFileException extends FileSystemException {
  public MissingSourceFileException(File file) {
    super(file, null, "The source file doesn't exist.");
  }
}
