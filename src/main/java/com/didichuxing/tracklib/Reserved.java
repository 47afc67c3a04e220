/*
 * Declares an empty public class with no members beyond the default constructor.
 */
package com.didichuxing.tracklib;

public class Reserved {
}
