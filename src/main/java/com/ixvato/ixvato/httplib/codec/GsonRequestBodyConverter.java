/*
 * Turns a value into a UTF-8 JSON request body. The TypeAdapter writes through a JsonWriter that
 * Gson creates with its own settings, into an in-memory okio Buffer whose bytes become the body.
 */
package com.ixvato.ixvato.httplib.codec;

import android.support.annotation.NonNull;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class GsonRequestBodyConverter<T> implements retrofit2.Converter<T, RequestBody> {

  private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final com.google.gson.Gson gson;
  private final com.google.gson.TypeAdapter<T> adapter;

  GsonRequestBodyConverter(com.google.gson.Gson gson, com.google.gson.TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(@NonNull T value) throws IOException {
    okio.Buffer buffer = new okio.Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the writer chain into the buffer; reading the bytes before this could miss
    // output still held in the writer.
    jsonWriter.close();
    // The content type names UTF-8, matching the writer's charset.
    return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
  }
}
