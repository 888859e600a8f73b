/*
 * Parcelable creator that rebuilds a zzd from a parcel. It reads tagged fields while the parcel
 * position is before the end value returned by O. Ids 1 and 2 are stored as strings and ids 3 to 6
 * as ints. It then calls v with that end value and constructs zzd with the six values in id order.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zze implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int validate = SafeParcelReader.O(in);
        // Absent fields keep these defaults: null for ids 1 and 2 and 0 for ids 3 to 6. For
        // example, a parcel holding only id 4 with value 7 gives zzd(null, null, 0, 7, 0, 0).
        String locale = null;
        String modelName = null;
        int versionCode = 0;
        int modelSize = 0;
        int modelNumThreads = 0;
        int modelRank = 0;
        while (in.dataPosition() < validate) {
            int readHeader = SafeParcelReader.E(in);
            switch (SafeParcelReader.w(readHeader)) {
                case 1:
                    locale = SafeParcelReader.q(in, readHeader);
                    break;
                case 2:
                    modelName = SafeParcelReader.q(in, readHeader);
                    break;
                case 3:
                    versionCode = SafeParcelReader.G(in, readHeader);
                    break;
                case 4:
                    modelSize = SafeParcelReader.G(in, readHeader);
                    break;
                case 5:
                    modelNumThreads = SafeParcelReader.G(in, readHeader);
                    break;
                case 6:
                    modelRank = SafeParcelReader.G(in, readHeader);
                    break;
                // Ids outside 1 to 6 are passed to N and change no local, so unknown fields leave
                // the known values intact.
                default:
                    SafeParcelReader.N(in, readHeader);
                    break;
            }
        }
        SafeParcelReader.v(in, validate);
        return new zzd(locale, modelName, versionCode, modelSize, modelNumThreads, modelRank);
    }

    @Override
    public final Object[] newArray(int size) {
        // Slots start null, as in any new Java object array.
        return new zzd[size];
    }
}
