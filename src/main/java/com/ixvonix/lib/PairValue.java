/*
 * Serializable pair holding two final, possibly null references with value-based equality: two
 * pairs are equal when both first and second match by NullChecks.areEqual, and hashCode combines
 * both components so that equal pairs hash alike.
 */
package com.ixvonix.lib;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PairValue<A, B> implements Serializable {
    public final A first;
    public final B second;

    public PairValue(A a, B b) {
        this.first = a;
        this.second = b;
    }

    @Override
    @NotNull
    public final String toString() {
        // For example, a pair of 1 and null prints as (1, null).
        return new StringBuilder().append('(').append(this.first).append(", ").append(this.second).append(')').toString();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairValue)) {
            return false;
        }
        PairValue pairValue = (PairValue) obj;
        if (!NullChecks.areEqual(this.first, pairValue.first)) {
            return false;
        }
        return NullChecks.areEqual(this.second, pairValue.second);
    }

    @Override
    public final int hashCode() {
        A a = this.first;
        // A null component counts as 0; for example, components hashing to 2 and 5 give 2*31+5 =
        // 67.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        return hashCode + (b != null ? b.hashCode() : 0);
    }
}
