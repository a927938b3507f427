/*
 * Backs up one part synchronously on the calling thread: it reads the part's local data, skips the
 * part when there is none, and otherwise runs SaveGameManager.saveData inside a Completable.
 */
package com.ixvonix.lib

import android.content.Context
import android.util.Log
import io.reactivex.Completable

/** Backs up one part of the saved games (its type, as SavedGamesJobService's job names it) into the store. */
class SavedGameTask(private val context: Context, val type: String, private val store: GameDataStore) : Runnable {
    override fun run() {
        val data = SaveGameManager.getLocalData(context, type)
        if (data == null) {
            Log.i(SaveGameManager.TAG, "no local data of $type")
            return
        }
        // blockingGet waits for the Completable and returns the Throwable it ended with, or null
        // once it completed.
        val error = Completable.create { emitter ->
            SaveGameManager.saveData(context, type, data, LocalDataCallbacks.Progress(), LocalDataCallbacks.Completion(emitter), store)
        }.blockingGet()
        if (error != null) Log.w(SaveGameManager.TAG, "backup of $type failed", error)
    }
}
