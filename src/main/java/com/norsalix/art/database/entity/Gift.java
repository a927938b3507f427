/*
 * Room row recording a received gift picture and when it arrived; id is the primary key, so each
 * gift is stored at most once.
 */
package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A gift picture the user received, and when: a row of the gift table. */
@Entity(tableName = "gift")
public class Gift {
    @PrimaryKey
    @NonNull
    public String id = "";
    public long time;

    public Gift() {
    }

    public Gift(@NonNull String id, long time) {
        this.id = id;
        this.time = time;
    }
}
