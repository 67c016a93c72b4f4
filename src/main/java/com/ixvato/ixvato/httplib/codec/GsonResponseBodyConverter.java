/*
 * Parses a response body after a status check: the body is read fully as text, parsed as a JSON
 * object, and handed to the TypeAdapter, with the data field removed unless code is "0".
 */
package com.ixvato.ixvato.httplib.codec;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonResponseBodyConverter<T> implements retrofit2.Converter<ResponseBody, T> {
  private final com.google.gson.TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(com.google.gson.TypeAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override
  public T convert(@android.support.annotation.NonNull ResponseBody responseBody) throws IOException {
      // 用json对象去解析
      Reader reader = responseBody.charStream();
      // 对reader转换
      StringBuilder sb = new StringBuilder();
      char[] temp = new char[1024];
      // Reads in 1024-char chunks until read returns -1, so the whole body is held in memory.
      int len = reader.read(temp);
      while (len != -1) {
          sb.append(new String(temp, 0, len));
          len = reader.read(temp);
      }
      String str = sb.toString();
      // 开始解析json
      try {
          JSONObject jsonObject = new JSONObject(str);

          // optString gives an empty string when code is absent, which takes the else branch.
          String code = jsonObject.optString("code");
          if ("0".equals(code)) {
              T t = adapter.fromJson(jsonObject.toString());
              return t;
          } else {
              //如果code不为0，移除data字段
              jsonObject.remove("data");
              T t = adapter.fromJson(jsonObject.toString());
              return t;
          }

      } catch (JSONException e) {
          // A body that is not a JSON object comes out as IOException, which convert declares.
          throw new IOException(e);
      } finally {
          responseBody.close();
      }
  }
}
