/*
 * Declares a public class that has no fields or methods.
 */
package com.quadaren.smartpay;

public class EmptyMarker {
}
