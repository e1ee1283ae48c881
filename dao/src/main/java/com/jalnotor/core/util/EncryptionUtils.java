package com.jalnotor.core.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored passwords. The result is the same for the same text, so that it can be queried.
 * 
 */
public class EncryptionUtils {

	private static final SecretKeySpec KEY = new SecretKeySpec("JalnotorConnect!".getBytes(StandardCharsets.UTF_8), "AES");

	public static String encrypt(String text) {
		// A null text throws NullPointerException.
		return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decrypt(String text) {
		// Text that is not Base64 fails in the decoder with IllegalArgumentException, before the
		// cipher runs.
		return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
	}

	private static byte[] run(int mode, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, KEY);
			return cipher.doFinal(data);
		} catch (Exception e) {
			// Any cipher failure, such as bad padding on decrypt, is rethrown as
			// IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
