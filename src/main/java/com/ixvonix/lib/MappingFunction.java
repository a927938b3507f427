/*
 * Adapts a Kotlin Function1 to java.util.function.Function, and $r8$classId picks the cast applied
 * to the result: 0 casts it to CredentialEntry, and any other id casts it to Action.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;

import androidx.credentials.provider.Action;
import androidx.credentials.provider.CredentialEntry;

import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int $r8$classId;
    public final Function1 transform;

    public MappingFunction(int i, Function1 ch) {
        this.$r8$classId = i;
        this.transform = ch;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                Function1 ch = this.transform;
                KotlinChecks.checkNotNullParameter(ch, "$tmp0");
                // A result of the wrong type fails here with ClassCastException, inside apply
                // rather than in the caller.
                return (CredentialEntry) ch.invoke(obj);
            default:
                Function1 ch2 = this.transform;
                KotlinChecks.checkNotNullParameter(ch2, "$tmp0");
                return (Action) ch2.invoke(obj);
        }
    }
}
