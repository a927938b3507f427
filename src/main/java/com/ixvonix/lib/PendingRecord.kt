package com.ixvonix.lib

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A metrics record waiting to be sent: its name, when and how often it happened, and its items. */
@Entity(tableName = "pending_record")
class PendingRecord(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var name: String = "",
    var time: Long = 0,
    var count: Int = 0,
    var payload: String = "",
)
