/*
 * Parcelable model description: a name, a model name and four ints (type, variant, id, version),
 * built through i0 and read back through the short getters. writeToParcel lays the six values out
 * as SafeParcel fields 1 to 6, which the zze creator reads. Equality and hashing cover every field
 * except the model name.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Objects;

@SafeParcelable.Class
public final class zzd extends AbstractSafeParcelable {
    /**
     * Parcel readers go through this creator, so its field ids must match the ones writeToParcel
     * uses.
     */
    public static final Parcelable.Creator<zzd> CREATOR = new zze();
    // name
    private final String t;
    // model name
    private final String x;
    // type
    private final int y;
    // variant
    private final int X;
    // id
    private final int Y;
    // version
    private final int Z;

    zzd(String name, String modelName, int type, int variant, int id, int version) {
        this.t = name;
        this.x = modelName;
        this.y = type;
        this.X = variant;
        this.Y = id;
        this.Z = version;
    }

    public static zzd i0(String name, String modelName, int type, int variant, int id, int version) {
        return new zzd(name, modelName, type, variant, id, version);
    }

    public final int F() {
        return this.Y;
    }

    public final int H() {
        return this.y;
    }

    public final int N() {
        return this.X;
    }

    public final int U() {
        return this.Z;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof zzd)) {
            return false;
        }
        // Compares type, variant, name, id and version, so two entries that differ only in model
        // name are equal; hashCode leaves the model name out too, which keeps the two consistent.
        zzd modelInfo = (zzd) o;
        return this.y == modelInfo.y &&
            this.X == modelInfo.X &&
            Objects.equals(this.t, modelInfo.t) &&
            this.Y == modelInfo.Y &&
            this.Z == modelInfo.Z;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.t, Integer.valueOf(this.y), Integer.valueOf(this.X), Integer.valueOf(this.Y), Integer.valueOf(this.Z));
    }

    public final String m0() {
        return this.x;
    }

    public final String n0() {
        return this.t;
    }

    @Override
    public final String toString() {
        // The string form lists all six fields, model name included, even though equality ignores
        // it.
        zzes builder = zzeu.a(this);
        builder.b("name", this.t);
        builder.b("modelName", this.x);
        builder.a("type", this.y);
        builder.a("variant", this.X);
        builder.a("id", this.Y);
        builder.a("version", this.Z);
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String name = this.t;
        String modelName = this.x;
        int type = this.y;
        int variant = this.X;
        int id = this.Y;
        int version = this.Z;
        // The start offset from beginObjectHeader must be handed to finishObjectHeader so that the
        // object's total length can be written back.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null string is left out of the parcel instead of
        // being written as a null marker, so the reader sees that field as absent.
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeString(parcel, 2, modelName, false);
        SafeParcelWriter.writeInt(parcel, 3, type);
        SafeParcelWriter.writeInt(parcel, 4, variant);
        SafeParcelWriter.writeInt(parcel, 5, id);
        SafeParcelWriter.writeInt(parcel, 6, version);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
