/*
 * A static holder of the Application, read through several equivalent accessors.
 */
package com.meldelor.coin.lib.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.annotation.StringRes

/**
 * Holds the process-wide Application. BaseApplication.onCreate stores it with setApplication(this);
 * reading it before that throws.
 */
@SuppressLint("StaticFieldLeak")
object ContextHolder {

    /**
     * Because the field is lateinit, reading any accessor before setApplication throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    @JvmStatic
    fun setApplication(application: Application) {
        // A later call replaces the stored application.
        app = application
    }

    @JvmStatic
    fun getApplication(): Application = app

    /** Kotlin property spelling of [getApplication]. */
    @get:JvmName("application")
    val application: Application
        get() = app

    @JvmStatic
    fun get(): Application = app

    @JvmStatic
    fun getContext(): Context = app

    /**
     * Resolved with the application's resources and configuration, not those of any activity.
     */
    @JvmStatic
    fun getString(@StringRes resId: Int): String = app.getString(resId)
}
