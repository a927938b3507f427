/*
 * Reads and writes a WidgetDataInfo as a flat JSON object. parse walks one object's fields and
 * passes each to parseField, which fills the four known fields and ignores other names; serialize
 * always writes the two numbers and writes the strings only when they are not null.
 */
package com.norsalix.art.widget;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/** WidgetDataInfo's LoganSquare mapper, in the form LoganSquare's processor generates (the build runs none). */
public final class WidgetDataInfo$$JsonObjectMapper extends JsonMapper<WidgetDataInfo> {
    @Override
    public WidgetDataInfo parse(JsonParser jsonParser) throws IOException {
        WidgetDataInfo instance = new WidgetDataInfo();
        // A fresh parser has no current token, so it is advanced onto the first one before the
        // check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // JSON null, an array or a scalar is skipped whole and gives null rather than an empty
        // record.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the contents of object or array values, so an unknown nested field can't throw
            // the loop off; scalars are left as they are.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(WidgetDataInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("widgetId".equals(fieldName)) {
            // A value that can't be read as a number gives 0, and a JSON null string gives null:
            // {"widgetId":7,"previewUrl":null} yields widgetId 7, taskId and previewUrl null, and
            // updateTime 0.
            instance.widgetId = jsonParser.getValueAsInt();
        } else if ("taskId".equals(fieldName)) {
            instance.taskId = jsonParser.getValueAsString(null);
        } else if ("previewUrl".equals(fieldName)) {
            instance.previewUrl = jsonParser.getValueAsString(null);
        } else if ("updateTime".equals(fieldName)) {
            instance.updateTime = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(WidgetDataInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("widgetId", object.widgetId);
        // Null strings are left out, so a record round-trips with them null again.
        if (object.taskId != null) {
            jsonGenerator.writeStringField("taskId", object.taskId);
        }
        if (object.previewUrl != null) {
            jsonGenerator.writeStringField("previewUrl", object.previewUrl);
        }
        // Written even when it is 0, unlike the strings.
        jsonGenerator.writeNumberField("updateTime", object.updateTime);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
