package com.ixvato.ixvato.httplib.codec;

import com.b.b.j;
import com.b.b.k;
import com.b.b.l;
import com.b.b.r;
import com.b.b.s;
import com.b.b.t;

import java.lang.reflect.Type;

public class StringTypeAdapter implements k, t<String> {

    @Override
    public l a(String src, Type typeOfSrc, s context) {
        return new r(src);
    }

    @Override
    public Object b(l json, Type typeOfT, j context) {
        return parse(json, typeOfT, context);
    }

    /**
     * Returns "" when json.d() is null. Returns a fixed message string, not an exception, when
     * json.d() throws.
     */
    public String parse(l json, Type typeOfT, j context){
        try {
            if (json.d() == null){
                return "";
            }

        } catch (Exception ignore) {
            return "解析有误,请查看数据格式";
        }

        return json.d();
    }
}
