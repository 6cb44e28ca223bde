package com.teltenor.game.hl;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
