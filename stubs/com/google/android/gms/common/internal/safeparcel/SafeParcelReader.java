/*
 * Stand-in for outside code that can't be had here, written from the project's callers: reads the
 * layout that SafeParcelWriter writes. A malformed parcel throws IllegalArgumentException.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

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

    public static int getFieldId(int key) {
        return key;
    }

    public static void skipUnknownField(Parcel in, int key) {
        in.setDataPosition(readEnd(in));
    }

    public static boolean readBoolean(Parcel in, int key) {
        int end = readEnd(in);
        boolean value = in.readInt() != 0;
        in.setDataPosition(end);
        return value;
    }

    public static String createString(Parcel in, int key) {
        int end = readEnd(in);
        String value = in.readString();
        in.setDataPosition(end);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel in, int key) {
        int end = readEnd(in);
        ArrayList<String> value = in.createStringArrayList();
        in.setDataPosition(end);
        return value;
    }

    /** An empty field reads as null. */
    public static <T extends Parcelable> T createParcelable(Parcel in, int key, Parcelable.Creator<T> creator) {
        int end = readEnd(in);
        T value = in.dataPosition() == end ? null : creator.createFromParcel(in);
        in.setDataPosition(end);
        return value;
    }

    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new IllegalArgumentException("Expected the object to end at " + end + ", at " + in.dataPosition());
        }
    }
}
