package com.ixvonix.lib;

/** The object that {@link ObjectFactory} provides, a new one each time. */
public final class ProvidedObject {
}
