package com.example.gamedemo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
