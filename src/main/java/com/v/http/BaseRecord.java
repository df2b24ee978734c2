/*
 * Declares an empty abstract base type that has no members or behavior.
 */
package com.v.http;

public abstract class BaseRecord {
}
