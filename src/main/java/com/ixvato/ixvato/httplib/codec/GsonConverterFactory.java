package com.ixvato.ixvato.httplib.codec;

import com.b.b.x;

import f.ad;
import f.af;

import i.n;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class GsonConverterFactory extends i.e_2.a_2 {
  /**
   * Uses a default-constructed com.b.b.f_2. Use createWithGson to supply a configured instance.
   */
  public static GsonConverterFactory create() {
    return createWithGson(new com.b.b.f_2());
  }

  public static GsonConverterFactory createWithGson(com.b.b.f_2 gson) {
    return new GsonConverterFactory(gson);
  }

  private final com.b.b.f_2 gson;

  private GsonConverterFactory(com.b.b.f_2 gson) {
    // Rejected at construction so a null never reaches either converter.
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  @Override
  public i.e_2<af, ?> a(Type type, Annotation[] annotations, n retrofit) {
    // The same gson instance builds the adapter for both response and request types.
    x<?> adapter = gson.a(com.b.b.c.a_2.b(type));
    return new GsonResponseBodyConverter<>(adapter);
  }

  @Override
  public i.e_2<?, ad> a(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, n retrofit) {
    x<?> adapter = gson.a(com.b.b.c.a_2.b(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
