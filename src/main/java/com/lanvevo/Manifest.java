/*
 * Holds the custom JPush message permission name as a constant.
 */
package com.lanvevo;

public final class Manifest {
  public static final class permission {
    /**
     * 自定义  com.lanvevo.permission.JPUSH_MESSAGE
     */
    public static final String JPUSH_MESSAGE="com.lanvevo.permission.JPUSH_MESSAGE";
  }
}
