package com.gb.android.bf4weapons;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
