package com.beldevik.aiscanbase;

public final class BuildConfig {}
