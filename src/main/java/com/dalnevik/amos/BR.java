/*
 * Fixed integer ids for bindable variables, which setVariable and notifyPropertyChanged use to say
 * which variable a value or change belongs to. Variables with the same name share one id across
 * every layout.
 */
package com.dalnevik.amos;

public class BR {
  /**
   * Id 0; in the data binding library, notifying with this id means all properties changed.
   */
  public static final int _all = 0;
  public static final int account = 1;
  public static final int alarm = 2;
  public static final int area = 3;
  public static final int ble = 4;
  public static final int click = 5;
  public static final int cn = 6;
  public static final int device = 7;
  public static final int filter = 8;
  public static final int group = 9;
  public static final int liquidLevel = 10;
  public static final int mobile = 11;
  public static final int operation = 12;
  public static final int renewal = 13;
  public static final int show = 14;
  public static final int sign = 15;
  public static final int timer = 16;
  public static final int type = 17;
  public static final int version = 18;
  public static final int visibility = 19;
}
