package com.meldelor.coin.lib.google.login;

public final class BuildConfig {
}
