/*
 * Turns incoming binder transactions into calls on the callbacks s, T, g1 and j1, none of which is
 * defined here. Each recognised code reads its arguments from the Parcel in a fixed order, passes
 * the Parcel to zzc.b, calls one callback and then returns true.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;

public abstract class zzr extends zzb implements zzu {
    public zzr() {
        super("com.google.android.apps.aicore.aidl.IDownloadListener");
    }

    // Dispatches incoming transaction codes to the listener callbacks.
    @Override
    protected final boolean X(int code, Parcel data, Parcel reply, int flags) {
        // Only codes 2 to 5 are recognised, and any other code returns false without reading from
        // data. For example, code 3 reads a String and then a long, then calls g1 with both.
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    if (code != 5) {
                        return false;
                    }
                    String value = data.readString();
                    zzc.b(data);
                    s(value);
                } else {
                    String first = data.readString();
                    String second = data.readString();
                    zzc.b(data);
                    T(first, second);
                }
            } else {
                String value = data.readString();
                long number = data.readLong();
                zzc.b(data);
                g1(value, number);
            }
        } else {
            String value = data.readString();
            long number = data.readLong();
            zzc.b(data);
            j1(value, number);
        }
        return true;
    }
}
