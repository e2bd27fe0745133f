package com.cs.bd.album;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.graphics.colorspace.ll1Il1lll1I;
import androidx.compose.ui.graphics.colorspace.ll1lI1l11ll11;
import androidx.compose.ui.graphics.colorspace.ll1llI11l;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cs.bd.album.data.AlbumResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The album page (route album/AlbumActivity): asks for the permission to read photos, lists the
 * albums found through MediaStore, then the photos of the album clicked; the photo clicked is
 * returned to the caller as an AlbumResult.
 */
public class AlbumActivity extends ComponentActivity {
    /** This page's route. */
    public static final String ROUTE = "album/AlbumActivity";

    /** The result Intent's extra that holds the AlbumResult. */
    public static final String EXTRA_RESULT = "album_result";

    /** An album: the photos MediaStore holds under one bucket, newest first. */
    static final class Album {
        final String name;
        final List<Uri> photos = new ArrayList<>();

        Album(String name) {
            this.name = name;
        }
    }

    private final BaseQuickAdapter<Album, BaseViewHolder> albumAdapter = new BaseQuickAdapter<Album, BaseViewHolder>(0) {
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return createBaseViewHolder(new TextView(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder holder, Album album) {
            ((TextView) holder.itemView).setText(album.name + " (" + album.photos.size() + ")");
        }
    };

    private final BaseQuickAdapter<Uri, BaseViewHolder> photoAdapter = new BaseQuickAdapter<Uri, BaseViewHolder>(0) {
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return createBaseViewHolder(new ImageView(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder holder, Uri photo) {
            ((ImageView) holder.itemView).setImageURI(photo);
        }
    };

    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ll1lI1l11ll11(this, 2));

    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        albumAdapter.setOnItemClickListener(new ll1Il1lll1I(this, 0));
        photoAdapter.setOnItemClickListener(new ll1llI11l(this));
        permissionLauncher.launch(new String[]{photoPermission()});
    }

    /** The permission to read photos: READ_MEDIA_IMAGES from SDK 33, else READ_EXTERNAL_STORAGE. */
    public static String photoPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * The permission result: all granted lists the albums, any refused closes the page (so does an
     * empty result, which a cancelled request gives).
     */
    public static void handleActivityResult(AlbumActivity activity, Map<String, Boolean> result) {
        if (result.isEmpty() || result.containsValue(Boolean.FALSE)) {
            activity.finish();
            return;
        }
        activity.albumAdapter.setList(activity.loadAlbums());
        activity.list.setAdapter(activity.albumAdapter);
    }

    /**
     * The permission result of a page that picks a photo: granted opens the album through the
     * page's album contract, refused closes the page.
     */
    public static void openIfGranted(Activity page, ActivityResultLauncher<Void> album, Boolean granted) {
        if (granted) {
            album.launch(null);
        } else {
            page.finish();
        }
    }

    /** Shows the photos of the album clicked. */
    public static void onAlbumListItemClick(AlbumActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Album album = (Album) adapter.getItem(position);
        activity.photoAdapter.setList(album.photos);
        activity.list.setAdapter(activity.photoAdapter);
    }

    /** Returns the photo clicked to the caller and closes the page. */
    public static void onPhotoListItemClick(AlbumActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Uri photo = (Uri) adapter.getItem(position);
        activity.setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, new AlbumResult(photo)));
        activity.finish();
    }

    /** Groups the photos of MediaStore by bucket, in the order their newest photos were added. */
    private List<Album> loadAlbums() {
        Map<String, Album> albums = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String bucket = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                Album album = albums.get(bucket);
                if (album == null) {
                    album = new Album(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                    albums.put(bucket, album);
                }
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                album.photos.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
            }
        }
        return new ArrayList<>(albums.values());
    }
}
