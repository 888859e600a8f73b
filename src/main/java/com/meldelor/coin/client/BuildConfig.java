package com.meldelor.coin.client;

public final class BuildConfig {
}
