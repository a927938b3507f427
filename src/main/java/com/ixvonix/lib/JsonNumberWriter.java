/*
 * Turns each number written to it into decimal text and hands it, through writeRaw, to the parent
 * TreeWriter under one fixed key. Int and long values come out in unsigned form, so a negative int
 * or long never produces a minus sign.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class JsonNumberWriter extends BaseEncoder {
    public final TreeWriter parent;
    public final String key;
    @NotNull
    public final EncoderModule output;

    public JsonNumberWriter(TreeWriter parent, String key) {
        this.parent = parent;
        this.key = key;
        this.output = parent.json.module;
    }

    public final void writeRaw(@NotNull String s) {
        KotlinChecks.checkNotNullParameter(s, "s");
        this.parent.putElement(this.key, new LiteralValue(s, false));
    }

    @Override
    @NotNull
    public final EncoderModule getOutput() {
        return this.output;
    }

    @Override
    public final void writeByte(byte b) {
        writeRaw(UnsignedBytes.toUnsignedString(b));
    }

    @Override
    public final void writeShort(short s) {
        writeRaw(UnsignedShorts.toUnsignedString(s));
    }

    @Override
    public final void writeInt(int i) {
        // Written as an unsigned value
        writeRaw(Long.toString(i & 0xffffffffL, 10));
    }

    @Override
    public final void writeLong(long value) {
        String str;
        if (value == 0L) {
            str = "0";
        } else if (value > 0L) {
            str = Long.toString(value, 10);
        } else {
            // Negative values are written as their unsigned decimal form
            char[] digits = new char[64];
            // An unsigned shift by one followed by division by 5 gives the unsigned value divided
            // by 10; for -1 that is 1844674407370955161.
            long quotient = (value >>> 1) / 5;
            long radix = 10;
            int index = 63;
            // The wrapping subtraction leaves the last digit: for -1, quotient * 10 wraps to -6,
            // and -1 - (-6) = 5, the final digit of 18446744073709551615.
            digits[63] = Character.forDigit((int) (value - quotient * radix), 10);
            for (; quotient > 0L; quotient /= radix) {
                index--;
                digits[index] = Character.forDigit((int) (quotient % radix), 10);
            }
            str = new String(digits, index, 64 - index);
        }
        writeRaw(str);
    }
}
