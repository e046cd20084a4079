package com.lantenor.bof;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
