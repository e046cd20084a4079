/*
 * Any exception yields an empty string instead of being thrown.
 */
package com.lantenor.bof;

import java.security.MessageDigest;

public class MD5 {
	// 字符串UTF-8字节的小写十六进制MD5
	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					str.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking turns byte -1 into 255, so it prints as ff, and %02x pads 10 to 0a.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
