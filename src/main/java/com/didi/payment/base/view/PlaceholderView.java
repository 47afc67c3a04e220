/*
 * Declares an empty class with no fields or methods.
 */
package com.didi.payment.base.view;

public class PlaceholderView {

}
