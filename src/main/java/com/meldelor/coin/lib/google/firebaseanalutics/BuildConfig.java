package com.meldelor.coin.lib.google.firebaseanalutics;

public final class BuildConfig {
}
