package com.ixvato.ixvato.httplib.codec;

import android.support.annotation.af;

import f.ad;
import f.x;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class GsonRequestBodyConverter<T> implements i.e_2<T, ad> {

  private static final x JSON_MEDIA_TYPE = x.b("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final com.b.b.f_2 gson;
  private final com.b.b.x<T> adapter;

  GsonRequestBodyConverter(com.b.b.f_2 gson, com.b.b.x<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public ad b(@af T value) throws IOException {
    g.c_2 buffer = new g.c_2();
    // The writer's charset must stay UTF-8 to match the charset declared in JSON_MEDIA_TYPE.
    // Changing one without the other mislabels the request body.
    OutputStreamWriter writer = new OutputStreamWriter(buffer.c(), UTF_8);
    com.b.b.d.d_2 jsonWriter = gson.a(writer);
    adapter.a(jsonWriter, value);
    jsonWriter.close();
    return ad.create(JSON_MEDIA_TYPE, buffer.r());
  }
}
