package com.meldelor.coin.lib.google.pay;

public final class BuildConfig {
}
