package com.cs.bd.beanimal;

import androidx.activity.ComponentActivity;

import com.cs.bd.album.AlbumActivity;

/** The turn-into-an-animal page. */
public class BeAnimalActivity extends ComponentActivity {

    /** The permission result: granted opens the album to pick a photo, refused closes the page. */
    public static void handleActivityResult(BeAnimalActivity activity, Boolean granted) {
        AlbumActivity.openIfGranted(activity, granted);
    }
}
