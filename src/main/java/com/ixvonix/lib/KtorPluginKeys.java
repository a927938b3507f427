package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Keys used to find the Ktor call validator plugin and the expect-success flag stored in request
 * attributes.
 */
public final class KtorPluginKeys {
    @NotNull
    public static final PluginKey validatorKey = PluginKeyFactory.create("io.ktor.client.plugins.HttpCallValidator");
    @NotNull
    public static final AttributeKeyHolder<Boolean> expectSuccessKey = new AttributeKeyHolder<>("ExpectSuccessAttributeKey");
}
