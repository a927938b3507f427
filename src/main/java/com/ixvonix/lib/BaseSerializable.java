/*
 * Serializable base whose fixed version id keeps saved streams readable until the id changes.
 */
package com.ixvonix.lib;

import java.io.Serializable;

public abstract class BaseSerializable implements Serializable {
    private static final long serialVersionUID = 2;

}
