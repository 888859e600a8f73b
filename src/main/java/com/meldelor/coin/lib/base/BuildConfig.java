package com.meldelor.coin.lib.base;

public final class BuildConfig {
}
