package com.cs.bd.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.graphics.colorspace.ll1Il1lll1I
import com.cs.bd.album.data.AlbumResult
import com.therouter.TheRouter

/** Opens the album page through its route; the result is the photo picked, or null when none was. */
class AlbumContract : ActivityResultContract<Void?, AlbumResult?>() {
    override fun createIntent(context: Context, input: Void?): Intent =
        TheRouter.build(AlbumActivity.ROUTE).createIntent(context)

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): AlbumResult? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra(AlbumActivity.EXTRA_RESULT) else null
}

/** Registers the album contract for a page: the photo picked becomes its content, no photo closes it. */
@Suppress("UNCHECKED_CAST")
fun registerAlbum(caller: ActivityResultCaller, page: () -> Activity): ActivityResultLauncher<Void?> =
    caller.registerForActivityResult(AlbumContract(),
        ll1Il1lll1I({ result: AlbumResult? -> showPhoto(page(), result) }, 2) as ActivityResultCallback<AlbumResult?>)

/** Shows the photo as the page's content, or closes the page when there is none. */
fun showPhoto(page: Activity, result: AlbumResult?) {
    if (result == null) {
        page.finish()
    } else {
        page.setContentView(ImageView(page).apply { setImageURI(result.uri) })
    }
}

/** Hands the album's result (null when nothing was picked) to the callback of the album contract. */
fun deliverResult(callback: (AlbumResult?) -> Unit, result: AlbumResult?) = callback(result)
