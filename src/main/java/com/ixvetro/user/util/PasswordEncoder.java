/*
 * Hashes text with MD5 and returns the digest as 32 lowercase hex digits, wrapping any failure in
 * a RuntimeException.
 */
package com.ixvetro.user.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class PasswordEncoder {
	public static String encode(String text) {
		try {
			// Signum 1 keeps the number positive, and %032x restores the leading zeros that
			// BigInteger drops; getBytes uses the platform charset.
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes())));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
