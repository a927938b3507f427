/*
 * Names one storage file by the file name it returns.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/** A named storage file of the app's settings and data (see {@link TemplateType}). */
public interface StorageFile {
    @NotNull
    String getFileName();
}
