/*
 * Maps each push group to the string key its click carries, and back again.
 */
package com.ixvonix.lib

/** The user groups a local push is sent to, by the key the push's click carries. */
enum class PushType(val key: String) {
    ALL_USER("PushTypeAllUser"),
    INACTIVE_3_DAYS("PushTypeInactive3Days"),
    INACTIVE_5_DAYS("PushTypeInactive5Days"),
    IN_PROGRESS("PushTypeInProgress");

    /**
     * In fromKey, a null key matches no entry and so also yields ALL_USER; the first match in
     * declaration order wins.
     */
    companion object {
        /** The group of [key]; unknown keys go to all users. */
        @JvmStatic
        fun fromKey(key: String?): PushType = values().firstOrNull { it.key == key } ?: ALL_USER
    }
}
