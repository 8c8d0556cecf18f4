/*
 * Empty class: it declares no fields or methods and holds no state.
 */
package com.quadaren.smartpay;

public class Placeholder {
}
