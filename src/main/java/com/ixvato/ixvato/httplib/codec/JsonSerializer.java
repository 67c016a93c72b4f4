/*
 * Converts Java-serializable objects to and from Base64 text using ObjectOutputStream and
 * ObjectInputStream. serialize pairs with deserialize, and serializeList pairs with
 * deserializeList.
 */
package com.ixvato.ixvato.httplib.codec;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class JsonSerializer {
	/**
	 * 功能描述：将Base64字符串反序列化为对象
	 */
	public static Object deserialize(String str) throws IOException {
		// Base64.DEFAULT matches the encoder's flag, so line breaks added at encoding are
		// accepted. An empty input decodes to no bytes, and the ObjectInputStream constructor then
		// throws EOFException.
		byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);

		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		ObjectInputStream ois = new ObjectInputStream(bais);
		try {
			return ois.readObject();
		} catch (ClassNotFoundException e) {
			// A class that is missing at read time yields null rather than an exception.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 功能描述：将对象序列化为Base64字符串
	 */
	public static String serialize(Object obj) throws IOException {
		if (obj == null) {
			// null maps to an empty string, which deserialize cannot read back.
			return "";
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(obj);
		String str = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
		oos.close();
		return str;
	}

	public static <E> String serializeList(List<E> list) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		// Unlike serialize, a null list is written as a serialized null rather than turned into an
		// empty string.
		oos.writeObject(list);
		String str = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
		oos.close();
		return str;
	}

	public static <E> List<E> deserializeList(String str) throws IOException {
		byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);

		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		ObjectInputStream ois = new ObjectInputStream(bais);
		try {
			return (List<E>) ois.readObject();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

}
