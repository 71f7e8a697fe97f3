/*
 * String key-value pair; the int constructor stores the number as text, so 42 becomes "42".
 */
package com.quaravex.helpers;

public class StrKeyVal {
  public String key;
  public String val;

  public StrKeyVal(String key, String val) {
    this.key = key;
    this.val = val;
  }

  public StrKeyVal(String key, int val) {
    this.key = key;
    this.val = "" + val;
  }
}
