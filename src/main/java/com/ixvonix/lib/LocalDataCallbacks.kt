/*
 * Two small callbacks for one write of a backup part. Progress only logs the percentage under
 * SaveGameManager's tag. Completion turns the write's final result into the end of an RxJava
 * Completable.
 */
package com.ixvonix.lib

import android.util.Log
import io.reactivex.CompletableEmitter

/** The callbacks SaveGameManager.saveData reports to while one part of the backup is written. */
class LocalDataCallbacks {
    /** Logs how far the write of a part has come, in percent. */
    class Progress {
        fun onProgress(type: String, percent: Int) {
            Log.i(SaveGameManager.TAG, "saveData $type $percent%")
        }
    }

    /** Ends the emitter's task when the write is done: complete, or failed with its error. */
    class Completion(private val emitter: CompletableEmitter) {
        fun onComplete(error: Throwable?) {
            if (error == null) emitter.onComplete() else emitter.onError(error)
        }
    }
}
