/*
 * Stand-in for outside code that can't be had here, written from the project's callers: reads the
 * layout that SafeParcelWriter writes. A malformed parcel throws IllegalArgumentException.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

public final class SafeParcelReader {

    private SafeParcelReader() {
    }

    /** Reads the length that follows a header and returns where that field or object ends. */
    private static int readEnd(Parcel in) {
        int length = in.readInt();
        int end = in.dataPosition() + length;
        if (length < 0 || end > in.dataSize()) {
            throw new IllegalArgumentException("Length " + length + " runs past the parcel's data");
        }
        return end;
    }

    /** Reads an object's header and returns the object's end offset. */
    public static int validateObjectHeader(Parcel in) {
        int header = readHeader(in);
        if (header != SafeParcelWriter.OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected an object header, got " + header);
        }
        return readEnd(in);
    }

    /** Reads a field's header; its length is read by the field's reader. */
    public static int readHeader(Parcel in) {
        return in.readInt();
    }

    /**
     * In this stub the whole header int is the field id. The library keeps the id in the header's
     * low 16 bits and packs a short length into the high 16.
     */
    public static int getFieldId(int key) {
        return key;
    }

    public static void skipUnknownField(Parcel in, int key) {
        in.setDataPosition(readEnd(in));
    }

    /**
     * Reads one field's value with read and leaves the position at the field's end. An empty
     * field, which the writer makes of a null value, reads as null.
     */
    private static <T> T readField(Parcel in, Function<Parcel, T> read) {
        int end = readEnd(in);
        T value = in.dataPosition() == end ? null : read.apply(in);
        in.setDataPosition(end);
        return value;
    }

    public static boolean readBoolean(Parcel in, int key) {
        return Boolean.TRUE.equals(readField(in, parcel -> parcel.readInt() != 0));
    }

    public static String createString(Parcel in, int key) {
        return readField(in, Parcel::readString);
    }

    public static ArrayList<String> createStringList(Parcel in, int key) {
        return readField(in, Parcel::createStringArrayList);
    }

    public static <T extends Parcelable> T createParcelable(Parcel in, int key, Parcelable.Creator<T> creator) {
        return readField(in, creator::createFromParcel);
    }

    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            // The library reports a malformed parcel with its own SafeParcelReader.ParseException,
            // not IllegalArgumentException.
            throw new IllegalArgumentException("Expected the object to end at " + end + ", at " + in.dataPosition());
        }
    }
}
