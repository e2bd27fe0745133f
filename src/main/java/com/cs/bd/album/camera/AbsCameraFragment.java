package com.cs.bd.album.camera;

import androidx.fragment.app.Fragment;

import com.cs.bd.album.AlbumActivity;

/** The base of the album's camera pages. */
public abstract class AbsCameraFragment extends Fragment {

    /** The permission result: granted opens the album, refused closes the page holding this fragment. */
    public static void handleActivityResult(AbsCameraFragment fragment, Boolean granted) {
        AlbumActivity.openIfGranted(fragment.requireActivity(), granted);
    }
}
