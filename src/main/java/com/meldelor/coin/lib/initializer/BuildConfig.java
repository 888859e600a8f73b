package com.meldelor.coin.lib.initializer;

public final class BuildConfig {
}
