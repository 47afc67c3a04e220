/*
 * Declares an empty car-navigation model type with no fields or methods.
 */
package com.didi.hawiinav.core.model.car;

public class TurnPoint {
}
