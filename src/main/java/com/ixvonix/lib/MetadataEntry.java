/*
 * Lets callers tell metadata entries apart by their int type code alone.
 */
package com.ixvonix.lib;

/** One entry of a media file's metadata; its type is the atom's four-letter code as an int. */
public interface MetadataEntry {
    int getType();
}
