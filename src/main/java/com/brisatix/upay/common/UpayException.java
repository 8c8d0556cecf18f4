package com.brisatix.upay.common;

/**
 * An order the SDK refuses to send (a required field missing or malformed).
 */
public class UpayException extends Exception {
	public UpayException(String message) {
		super(message);
	}
}
