/*
 * Empty final class with no fields, constructors or methods.
 */
package com.dt.radio.mobile;

public final class AppConstants {
}
