package com.ixvonix.lib;

/** The product an event is about. */
public abstract class ProductInfo {
}
