package com.cs.bd.beanimal;

import androidx.activity.ComponentActivity;

import com.cs.bd.album.AlbumActivity;
import com.therouter.TheRouter;

/** The turn-into-an-animal page. */
public class BeAnimalActivity extends ComponentActivity {

    /** The permission result: granted opens the album to pick a photo, refused closes the page. */
    public static void handleActivityResult(BeAnimalActivity activity, Boolean granted) {
        if (granted) {
            TheRouter.build(AlbumActivity.ROUTE).navigation(activity);
        } else {
            activity.finish();
        }
    }
}
