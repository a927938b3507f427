/*
 * Saves backup snapshots as Gson JSON files named "<type>.json" in saved_games under the app's
 * files directory. Each write makes the directory if needed, writes "<type>.json.tmp" and renames
 * it onto the final name. It throws IOException when the directory or the rename fails.
 */
package com.ixvonix.lib

import android.content.Context
import com.google.gson.Gson
import com.norsalix.art.model.SaveGameBaseData
import java.io.File
import java.io.IOException

/**
 * The saved-games store: one snapshot per part of the backup ("type_hint", "type_settings", …),
 * kept as Gson JSON in the app's files under saved_games/. A new snapshot replaces the old one
 * whole: it is written beside it and renamed over it.
 */
class GameDataStore(context: Context) {
    /**
     * Only the File derived from the context is kept; the context itself is not stored.
     */
    private val dir = File(context.applicationContext.filesDir, "saved_games")

    @Throws(IOException::class)
    fun write(type: String, data: SaveGameBaseData) {
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("cannot create $dir")
        val temp = File(dir, "$type.json.tmp")
        // If this write throws, the rename never happens, so the previous "<type>.json" stays as
        // it was.
        temp.writeText(Gson().toJson(data))
        if (!temp.renameTo(File(dir, "$type.json"))) throw IOException("cannot replace the snapshot of $type")
    }
}
