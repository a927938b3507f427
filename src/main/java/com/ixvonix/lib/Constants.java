/*
 * Empty final class with no fields or methods; it only declares the name.
 */
package com.ixvonix.lib;

public final class Constants {
}
