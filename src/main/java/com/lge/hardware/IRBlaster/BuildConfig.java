package com.lge.hardware.IRBlaster;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
