/*
 * Holds an immutable grant (amount, kind, on-sale flag) that can be compared, hashed and
 * serialized. The constructor turns the numeric kind code into the Type enum, and equals, hashCode
 * and toString all use the same three fields.
 */
package com.norsalix.art.activity;

import java.io.Serializable;

/**
 * What a product gives: an amount (hints, diamonds; Integer.MAX_VALUE for unlimited), its kind,
 * and whether it is on sale (false for the free item that an ad rewards). Kind code 1 is a one-time pack, 2 a periodical grant (weekly or
 * monthly hints), 3 an unlimited grant; kinds 2 and 3 are subscriptions.
 */
public final class Merchandise implements Serializable {
    public enum Type {
        ONE_TIME,
        PERIODICAL,
        UNLIMITED
    }

    public final int amount;
    public final Type type;
    public final boolean available;

    public Merchandise(int amount, int typeCode, boolean available) {
        this.amount = amount;
        // Any code other than 2 or 3, whether 1, 0 or an unknown one, becomes ONE_TIME.
        this.type = typeCode == 2 ? Type.PERIODICAL : typeCode == 3 ? Type.UNLIMITED : Type.ONE_TIME;
        this.available = available;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Merchandise)) {
            return false;
        }
        Merchandise other = (Merchandise) o;
        return amount == other.amount && type == other.type && available == other.available;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike; the enum's hash
        // differs from run to run, so the value is not fit for storing.
        return (amount * 31 + type.hashCode()) * 31 + (available ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Merchandise(amount=" + amount + ", type=" + type + ", available=" + available + ')';
    }
}
