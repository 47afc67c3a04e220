/*
 * Abstract node base holding a key that starts as an empty string, not null.
 */
package com.didi.hawiinav.guide.appcontext;

public abstract class BaseNode {
  public String key = "";
}
