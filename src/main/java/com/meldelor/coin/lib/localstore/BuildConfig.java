package com.meldelor.coin.lib.localstore;

public final class BuildConfig {
}
