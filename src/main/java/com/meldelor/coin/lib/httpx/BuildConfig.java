package com.meldelor.coin.lib.httpx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
