/*
 * Stand-in for outside code that can't be had here, written from the project's callers. Its own
 * layout: an object is the header id OBJECT_HEADER and the length of what follows; each field is
 * its id, the length of its value, then the value. SafeParcelReader reads the same layout.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.BiConsumer;

public final class SafeParcelWriter {

    /** The id that marks an object's header; field ids are small positive numbers. */
    static final int OBJECT_HEADER = 0x5346_4F42;

    private SafeParcelWriter() {
    }

    /** Writes the header id and a length slot; returns the slot's position. */
    private static int beginField(Parcel dest, int id) {
        // This stub always writes the id and the length as two ints. The library packs the id into
        // a header int's low 16 bits and a short length into its high 16, adding a length int only
        // for long values and objects.
        dest.writeInt(id);
        int start = dest.dataPosition();
        dest.writeInt(0);
        return start;
    }

    /** Fills the length slot at start with the length written since. */
    private static void finishField(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start);
        dest.writeInt(end - start - 4);
        dest.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel dest) {
        return beginField(dest, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel dest, int start) {
        finishField(dest, start);
    }

    /**
     * Writes one field with write. A null value is left out, or with writeNull written as an
     * empty field.
     */
    private static <T> void writeField(Parcel dest, int id, T value, boolean writeNull, BiConsumer<Parcel, T> write) {
        if (value == null && !writeNull) {
            return;
        }
        int start = beginField(dest, id);
        if (value != null) {
            write.accept(dest, value);
        }
        finishField(dest, start);
    }

    public static void writeBoolean(Parcel dest, int id, boolean value) {
        writeField(dest, id, value, false, (parcel, flag) -> parcel.writeInt(flag ? 1 : 0));
    }

    public static void writeString(Parcel dest, int id, String value, boolean writeNull) {
        writeField(dest, id, value, writeNull, Parcel::writeString);
    }

    public static void writeStringList(Parcel dest, int id, List<String> value, boolean writeNull) {
        writeField(dest, id, value, writeNull, Parcel::writeStringList);
    }

    /** The value writes itself inside the field. */
    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags, boolean writeNull) {
        writeField(dest, id, value, writeNull, (parcel, parcelable) -> parcelable.writeToParcel(parcel, flags));
    }
}
