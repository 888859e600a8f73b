package com.meldelor.coin.lib.google.review;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
