package com.google.mlkit.genai.common.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class GenAiUtils {

    // Returns true when the installed AICore package has at least the required version code.
    public static boolean a(Context context) {
        try {
            // Reads versionCode from a package lookup with flags 0, so only the version code is
            // needed; a package at exactly 193575 passes.
            if (context.getPackageManager().getPackageInfo("com.google.android.aicore", 0).versionCode >= 193575) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }
}
