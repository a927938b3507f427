// Stand-in for the cloud storage that the works sync goes to (a per-account store on a server that
// can't be had here): keeps each account's uploaded data by type in memory, with the id of the
// device that last wrote it.
package com.ixvonix.lib

object CloudStore {
    class Entry(val deviceId: String, val data: String, val time: Long)

    private val store = HashMap<String, HashMap<String, Entry>>()

    @JvmStatic
    @Synchronized
    fun put(uid: String, type: String, deviceId: String, data: String) {
        store.getOrPut(uid) { HashMap() }[type] = Entry(deviceId, data, System.currentTimeMillis())
    }

    @JvmStatic
    @Synchronized
    fun get(uid: String, type: String): Entry? = store[uid]?.get(type)

    /** Whether the account has any data. */
    @JvmStatic
    @Synchronized
    fun hasData(uid: String): Boolean = store[uid]?.isNotEmpty() == true

    /** The device that wrote the account's newest data, or null when it has none. */
    @JvmStatic
    @Synchronized
    fun lastDevice(uid: String): String? = store[uid]?.values?.maxByOrNull { it.time }?.deviceId
}
