package com.ixvetro.user.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class PasswordEncoder {
	public static String encode(String text) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes());
			return String.format("%032x", new BigInteger(1, md5));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
