package com.cs.bd.album.camera;

import android.Manifest;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.graphics.colorspace.ll1llI11l;
import androidx.fragment.app.Fragment;

import com.cs.bd.album.AlbumActivity;
import com.cs.bd.album.AlbumContractKt;

/** The base of the album's camera pages: asks for the camera when created. */
public abstract class AbsCameraFragment extends Fragment {
    private final ActivityResultLauncher<Void> albumLauncher = AlbumContractKt.registerAlbum(this, this::requireActivity);

    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ll1llI11l(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher.launch(Manifest.permission.CAMERA);
    }

    /** The permission result: granted opens the album, refused closes the page holding this fragment. */
    public static void handleActivityResult(AbsCameraFragment fragment, Boolean granted) {
        AlbumActivity.openIfGranted(fragment.requireActivity(), fragment.albumLauncher, granted);
    }
}
