package com.TorbeVia.DragonCrystalArena;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.TorbeVia.DragonCrystalArena";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 200161;
  public static final String VERSION_NAME = "39.2496";
}
