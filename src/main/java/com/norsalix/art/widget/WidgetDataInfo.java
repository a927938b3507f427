/*
 * A widget record whose public fields the JSON mapper fills and writes directly through the
 * implicit no-argument constructor; there are only getters, so other code changes a record by
 * writing its fields.
 */
package com.norsalix.art.widget;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One home-screen widget placed by the user and the picture it shows (LoganSquare; the list of
 * them is kept under "prefWidgetTaskData").
 */
@JsonObject
public class WidgetDataInfo {
    @JsonField
    public int widgetId;
    @JsonField
    public String taskId;
    @JsonField
    public String previewUrl;
    /** When the widget last changed picture, in milliseconds. */
    @JsonField
    public long updateTime;

    public int getWidgetId() { return widgetId; }
    public String getTaskId() { return taskId; }
    public String getPreviewUrl() { return previewUrl; }
    public long getUpdateTime() { return updateTime; }
}
