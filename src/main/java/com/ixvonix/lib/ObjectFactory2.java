/*
 * Single-method factory that produces an Object from one Object argument.
 */
package com.ixvonix.lib;

public interface ObjectFactory2 {
    Object newInstance(Object obj);
}
