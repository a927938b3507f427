/*
 * Saves by serialising the value and writing the whole file named by the key under "config_cache",
 * replacing what was there; remove deletes that file.
 */
package com.ixvonix.lib

import com.google.gson.Gson
import java.io.File

/**
 * Keeps the finished-task records as JSON files in the config cache folder, one file per key,
 * where the record loaders read them back.
 */
object TaskRecordStore {
    fun save(records: Any?, key: String) {
        // A String counts as ready JSON and is written unchanged; anything else, null included,
        // goes through Gson.
        val json = records as? String ?: Gson().toJson(records)
        File(FileUtils.getDir(AppContextProvider.getContext(), "config_cache"), key).writeText(json)
    }

    fun remove(key: String) {
        File(FileUtils.getDir(AppContextProvider.getContext(), "config_cache"), key).delete()
    }
}
