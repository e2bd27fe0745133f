package com.cs.bd.youngFace;

import androidx.activity.ComponentActivity;

import com.cs.bd.album.AlbumActivity;

/** The make-younger page (route feature/oldFace/youngFace). */
public class YoungFaceActivity extends ComponentActivity {

    /** The permission result: granted opens the album to pick a photo, refused closes the page. */
    public static void handleActivityResult(YoungFaceActivity activity, Boolean granted) {
        AlbumActivity.openIfGranted(activity, granted);
    }
}
