/*
 * A Room entity keyed by groupId that stores its pictures as one comma-joined string, which getIds
 * splits back into a list.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/** The pictures of one colouring group: a row of the execute_group table. */
@Entity(tableName = "execute_group")
public class ExecuteGroup {
    @PrimaryKey
    @NonNull
    public String groupId = "";
    /** The group's picture ids, joined by commas. */
    public String taskIds = "";

    public ExecuteGroup() {
    }

    public ExecuteGroup(@NonNull String groupId, String taskIds) {
        this.groupId = groupId;
        this.taskIds = taskIds;
    }

    /** The group's picture ids. */
    public ArrayList<String> getIds() {
        ArrayList<String> ids = new ArrayList<>();
        // " a, ,b," gives [a, b]: parts are trimmed and blank ones dropped, and a null string
        // gives an empty list.
        for (String id : taskIds == null ? new String[0] : taskIds.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }
}
