package com.meldelor.coin.extensions;

public final class BuildConfig {
}
