package com.syvatia.is.util;

import java.util.StringTokenizer;

public class StringUtil {

	/**
	 * Splits text at each character of delimiter: "20000,20001" gives two parts.
	 */
	public static String[] split(String text, String delimiter) {
		StringTokenizer st = new StringTokenizer(text, delimiter);
		String[] parts = new String[st.countTokens()];
		for (int i = 0; i < parts.length; i++) {
			parts[i] = st.nextToken().trim();
		}
		return parts;
	}

	/**
	 * Gives the index-th part of text: "student#1001", "#", 1 gives "1001"; "" when there is none.
	 */
	public static String getSubName(String text, String delimiter, int index) {
		if (text == null) {
			return "";
		}
		String[] parts = split(text, delimiter);
		if (index < 0 || index >= parts.length) {
			return "";
		}
		return parts[index];
	}
}
