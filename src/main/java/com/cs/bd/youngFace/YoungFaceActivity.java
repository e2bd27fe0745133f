package com.cs.bd.youngFace;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.graphics.colorspace.ll1Il1lll1I;

import com.cs.bd.album.AlbumActivity;
import com.cs.bd.album.AlbumContractKt;

/** The make-younger page (route feature/oldFace/youngFace): asks to read photos, then picks one in the album. */
public class YoungFaceActivity extends ComponentActivity {
    private final ActivityResultLauncher<Void> albumLauncher = AlbumContractKt.registerAlbum(this, () -> this);

    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ll1Il1lll1I(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher.launch(AlbumActivity.photoPermission());
    }

    /** The permission result: granted opens the album to pick a photo, refused closes the page. */
    public static void handleActivityResult(YoungFaceActivity activity, Boolean granted) {
        AlbumActivity.openIfGranted(activity, activity.albumLauncher, granted);
    }
}
