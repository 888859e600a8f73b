package com.meldelor.coin.lib.downloader;

public final class BuildConfig {
}
