/*
 * Gson serializer and deserializer for strings. Serialization wraps the value in a JSON primitive.
 * Deserialization delegates to parse, which returns fixed text for values Gson cannot read as a
 * string instead of failing.
 */
package com.ixvato.ixvato.httplib.codec;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class StringTypeAdapter implements JsonDeserializer, JsonSerializer<String> {

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parse(json, typeOfT, context);
    }

    /**
     * Returns "" when json.getAsString() is null. Returns a fixed message string, not an exception, when
     * json.getAsString() throws.
     */
    public String parse(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        try {
            // Primitives convert as text; for example, the number 5 gives "5". An object, or an
            // array that does not hold exactly one element, makes getAsString throw and lands in
            // the catch.
            if (json.getAsString() == null){
                return "";
            }

        } catch (Exception ignore) {
            return "解析有误,请查看数据格式";
        }

        return json.getAsString();
    }
}
