// Stand-in for Coil's sealed ImageSource (compiled into the app under this name; Java can't extend
// the sealed one): the source of an image's bytes and what is known about where they came from.
package com.ixvonix.lib;

import java.io.Closeable;

import okio.BufferedSource;

public abstract class BaseImageSource implements Closeable {
    public abstract Metadata getMetadata();

    public abstract BufferedSource source();

    /** What is known about where the image came from. */
    public abstract static class Metadata {
    }
}
