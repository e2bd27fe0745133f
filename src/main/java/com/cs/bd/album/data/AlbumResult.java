/*
 * Wraps the photo Uri that AlbumActivity puts in its result Intent so AlbumContract can read it
 * back; the parcel holds only that Uri, so writeToParcel and createFromParcel must change
 * together.
 */
package com.cs.bd.album.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** The photo picked in the album, handed back to the album's caller. */
public final class AlbumResult implements Parcelable {
    public final Uri uri;

    public AlbumResult(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<AlbumResult> CREATOR = new Creator<AlbumResult>() {
        @Override
        public AlbumResult createFromParcel(Parcel in) {
            // Uri's own class loader is passed so the parcelled Uri can be rebuilt when the result
            // is read.
            return new AlbumResult(in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public AlbumResult[] newArray(int size) {
            return new AlbumResult[size];
        }
    };
}
