package com.meldelor.coin.lib.google.firebase;

public final class BuildConfig {
}
