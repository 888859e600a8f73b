/*
 * Checker that returns 2 only when clientData.a's authority contains '@' and PermissionChecker.b
 * gives 0 for INTERACT_ACROSS_USERS; otherwise it returns 3.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;

import androidx.core.content.PermissionChecker;

final class zzei extends zzeo {
    @Override
    protected final int a(Context context, zzen clientData, boolean reflectionEnabled) {
        // lastIndexOf(64) searches for '@'; a null authority throws NullPointerException here.
        if (clientData.a.getAuthority().lastIndexOf(64) < 0 || PermissionChecker.b(context, "android.permission.INTERACT_ACROSS_USERS") != 0) {
            return 3;
        }
        return 2;
    }
}
