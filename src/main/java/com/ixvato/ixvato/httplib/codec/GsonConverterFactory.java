/*
 * Retrofit converter factory that serializes request bodies and parses response bodies through one
 * shared Gson. For each declared type Retrofit asks it for a converter. It looks up the Gson
 * TypeAdapter for that type and wraps it in GsonRequestBodyConverter or GsonResponseBodyConverter,
 * so adapters registered on the supplied Gson apply in both directions.
 */
package com.ixvato.ixvato.httplib.codec;

import com.google.gson.TypeAdapter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class GsonConverterFactory extends retrofit2.Converter.Factory {
  /**
   * Uses a default-constructed Gson. Use createWithGson to supply a configured instance.
   */
  public static GsonConverterFactory create() {
    return createWithGson(new com.google.gson.Gson());
  }

  public static GsonConverterFactory createWithGson(com.google.gson.Gson gson) {
    return new GsonConverterFactory(gson);
  }

  private final com.google.gson.Gson gson;

  private GsonConverterFactory(com.google.gson.Gson gson) {
    // Rejects null at construction, so later adapter lookups cannot fail on it.
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  @Override
  public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new GsonResponseBodyConverter<>(adapter);
  }

  @Override
  public retrofit2.Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
