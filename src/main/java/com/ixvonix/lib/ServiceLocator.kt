/*
 * One shared instance holds a concurrent set, a volatile flag and a concurrent map, so any thread
 * may read and change them. Java callers reach it through the static companion methods.
 */
package com.ixvonix.lib

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's shared services: the ad tokens of the banner views on screen, whether ads are
 * switched on, and the providers registered by type.
 */
class ServiceLocator {
    /** The banner views that hold an ad now. */
    val tokens: MutableSet<Any> = ConcurrentHashMap.newKeySet()

    /** Whether ads are shown; off once the user bought the removal of ads. */
    @JvmField
    @Volatile
    var enabled: Boolean = true

    /**
     * Keyed by class; get runs the stored factory on every call, with the owner it is given.
     */
    private val providers = ConcurrentHashMap<Class<*>, (Any?) -> Any?>()

    companion object {
        @JvmField
        val instance = ServiceLocator()

        @JvmStatic
        fun setEnabled(enabled: Boolean) {
            instance.enabled = enabled
        }

        /** Registers the factory that makes the provider of a type for an owner. */
        @JvmStatic
        fun register(type: Class<*>, factory: (Any?) -> Any?) {
            // A second register for the same type replaces the earlier factory.
            instance.providers[type] = factory
        }

        /** The provider of the type for the owner, or null when none is registered. */
        @JvmStatic
        fun get(type: Class<*>, owner: Any?): Any? = instance.providers[type]?.invoke(owner)
    }
}
