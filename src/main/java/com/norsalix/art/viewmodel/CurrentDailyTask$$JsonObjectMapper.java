/*
 * Reads and writes a CurrentDailyTask as a flat JSON object. parse walks the fields of one object
 * and passes each to parseField, which fills count and date and ignores any other name. serialize
 * always writes count and writes date only when it is set.
 */
package com.norsalix.art.viewmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/** CurrentDailyTask's LoganSquare mapper, in the form LoganSquare's processor generates (the build runs none). */
public final class CurrentDailyTask$$JsonObjectMapper extends JsonMapper<CurrentDailyTask> {
    @Override
    public CurrentDailyTask parse(JsonParser jsonParser) throws IOException {
        CurrentDailyTask instance = new CurrentDailyTask();
        // A parser that hasn't been advanced has no current token yet, so it is moved onto the
        // first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object, such as JSON null or an array, is skipped whole and yields null
        // rather than an empty task.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For an object or array value this skips its contents, so unknown nested values don't
            // derail the loop; for scalars it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CurrentDailyTask instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("count".equals(fieldName)) {
            // A value that can't be read as a number gives 0; {"count":3} alone yields count 3 and
            // date null.
            instance.count = jsonParser.getValueAsLong();
        } else if ("date".equals(fieldName)) {
            instance.date = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(CurrentDailyTask object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("count", object.count);
        // A null date is left out, and parsing that object back leaves date null again.
        if (object.date != null) {
            jsonGenerator.writeStringField("date", object.date);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
