package com.norretia.tunespa;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
