// Stand-in for Google's transport runtime payload encoding (compiled into the app under this name).
package com.ixvonix.lib;

/**
 * Two encodings with the same name are not equal here, unlike the library's Encoding, which
 * compares names.
 */
public final class PayloadEncoding {
    public final String name;

    private PayloadEncoding(String name) {
        this.name = name;
    }

    public static PayloadEncoding of(String name) {
        return new PayloadEncoding(name);
    }
}
