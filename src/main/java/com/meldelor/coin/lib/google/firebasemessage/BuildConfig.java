package com.meldelor.coin.lib.google.firebasemessage;

public final class BuildConfig {
}
