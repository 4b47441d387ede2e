package net.lordavel.dg.android;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
