package com.quadaren.smartpay;

/**
 * Switches for JsonUtils.fromJson. With none given, JSON is read leniently (comments, unquoted names
 * and single quotes are accepted), as Gson reads it by default.
 */
public enum ParseFeature {
    /** Refuse malformed JSON instead of reading it leniently. */
    STRICT
}
