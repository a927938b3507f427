package com.ixvonix.lib;

/** Product info held by an event. */
public final class ProductInfoImpl extends ProductInfo {
}
