/*
 * Gson deserializer that rebuilds an Event. It reads id, recorded_at and type as strings, then
 * uses type to choose the concrete EventData class into which the context decodes the data object.
 */
package com.dranetec.sdk.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class EventAdapter implements JsonDeserializer<Event> {
    @Override
    public Event deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        final String id = jsonObject.get("id").getAsString();
        final String recordedAt = jsonObject.get("recorded_at").getAsString();
        final String type = jsonObject.get("type").getAsString();

        Class <?extends EventData> dataClass;
        // For example, type "location" decodes data as LocationData. Any type outside the three
        // Event constants aborts parsing with a JsonParseException instead of returning an event
        // without data.
        switch (type) {
            case Event.ACTIVITY_TYPE:
                dataClass = ActivityData.class;
                break;
            case Event.LOCATION_TYPE:
                dataClass = LocationData.class;
                break;
            case Event.HEALTH_TYPE:
                dataClass = HealthData.class;
                break;
            default:
                throw new JsonParseException("Can't instantiate event for type " + type);
        }
        final EventData data = context.deserialize(jsonObject.get("data"), dataClass);
        return new Event(id, recordedAt, type, data);
    }
}
