/*
 * An immutable holder of a codec's name, set at construction.
 */
package com.ixvonix.lib;

/**
 * Facts about one media codec: its name.
 */
public final class CodecInfo {
    public final String codecName;

    public CodecInfo(String codecName) {
        this.codecName = codecName;
    }
}
