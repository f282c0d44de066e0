/*
 * Holds the app's custom permission name as a string constant that code can reference.
 */
package com.learn.sxzjpx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.learn.xczj.permission.JPUSH_MESSAGE";
  }
}
