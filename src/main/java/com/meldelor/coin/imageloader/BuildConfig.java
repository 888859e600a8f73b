package com.meldelor.coin.imageloader;

public final class BuildConfig {
}
