/*
 * Holds two shared Ktor attribute keys: one named for HttpCallValidator and one Boolean key for
 * expect-success.
 */
package com.ixvonix.lib;

import io.ktor.util.AttributeKey;

import org.jetbrains.annotations.NotNull;

public final class KtorPluginKeys {
    @NotNull
    public static final AttributeKey validatorKey = new AttributeKey<>("io.ktor.client.plugins.HttpCallValidator");
    @NotNull
    public static final AttributeKey<Boolean> expectSuccessKey = new AttributeKey<>("ExpectSuccessAttributeKey");
}
