/*
 * Robolectric tests of photo picking. Pages ask for a permission, open AlbumActivity for a result
 * and show the picked photo. The album lists what the Photos provider returns: three rows in two
 * buckets and a 2×2 PNG for any file. The helpers answer the last permission request, click list
 * items after forcing a layout, and hand the album's result back to the page that started it. A
 * last test checks that onComplete passes the same BuySdkInitParams on to BuyChannelApi.
 */
package album

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.graphics.colorspace.*
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.album.AlbumActivity
import com.cs.bd.album.camera.AbsCameraFragment
import com.cs.bd.beanimal.BeAnimalActivity
import com.cs.bd.buychannel.*
import com.cs.bd.youngFace.YoungFaceActivity
import org.junit.Assert.*
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Ignores the uri, projection, selection and order: every query returns the same three rows, and
 * rows 1 and 3 share bucket b1.
 */
class Photos : ContentProvider() {
    override fun onCreate() = true
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id", "bucket_id", "bucket_display_name")).apply {
            addRow(arrayOf(1, "b1", "Camera")); addRow(arrayOf(2, "b2", "Shots")); addRow(arrayOf(3, "b1", "Camera"))
        }
    override fun getType(u: Uri): String? = null
    /**
     * Each open writes a new 2×2 RGB PNG to a temp file and returns it read-only, so any image
     * load finds a decodable file.
     */
    override fun openFile(u: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        File.createTempFile("photo", ".png").also { ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", it) },
        ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(u: Uri, v: ContentValues?): Uri? = null
    override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/**
 * An empty subclass, added to a FragmentActivity in cameraFragmentAsksForCameraThenOpensAlbum.
 */
class Cam : AbsCameraFragment()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumTest {
    /**
     * Runs every task queued on the main looper, so work posted by permission answers, clicks and
     * results finishes before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Answers the permission that the page asked for last. */
    private fun answer(a: Activity, permission: String, granted: Boolean) {
        // Fails when no permission was requested, or when the request is for anything other than
        // exactly this one permission.
        val req = shadowOf(a).lastRequestedPermission!!
        assertArrayEquals(arrayOf(permission), req.requestedPermissions)
        // The answer reuses the request's own code, so the page's handler accepts it; the idle
        // then runs what the handler posts.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        idle()
    }

    private fun clickItem(a: Activity, position: Int) {
        // The list is the first child of the content frame, so the page must set a RecyclerView as
        // its root view.
        val list = a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        // Without a layout the RecyclerView binds no view holders,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Grants the page's photo permission; in the album it opens, picks album 0 then photo 1, or backs out. */
    private fun pickInAlbum(page: Activity, permission: String, pick: Boolean) {
        answer(page, permission, true)
        // The page must have called startActivityForResult; its intent is replayed into a newly
        // built AlbumActivity.
        val started = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(AlbumActivity::class.java.name, started.component!!.className)
        val album = Robolectric.buildActivity(AlbumActivity::class.java, started).setup().get()
        if (pick) {
            answer(album, AlbumActivity.photoPermission(), true)
            clickItem(album, 0)
            clickItem(album, 1)
        } else {
            album.onBackPressedDispatcher.onBackPressed()
        }
        assertTrue(album.isFinishing)
        // The album's result code and intent are handed to the page by hand, together with the
        // intent that started the album.
        shadowOf(page).receiveResult(started, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        idle()
    }

    private fun shownUri(page: Activity): Uri? {
        val image = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ImageView
        // setImageURI keeps the Uri in ImageView's private mUri field, which is read here by
        // reflection.
        return ImageView::class.java.getDeclaredField("mUri").apply { isAccessible = true }.get(image) as Uri?
    }

    @Test fun photoPagesPickPhotoInAlbumOrClose() {
        Robolectric.setupContentProvider(Photos::class.java, "media")
        a.RouterMap__TheRouter__1593767947.addRoute()
        com.therouter.router.initedRouteMap = true
        val permission = AlbumActivity.photoPermission()
        for (page in listOf(YoungFaceActivity::class.java, BeAnimalActivity::class.java)) {
            // A fresh page each time, so the pick, back-out and refusal cases share no state.
            fun start() = Robolectric.buildActivity(page).setup().get()
            val picked = start()
            pickInAlbum(picked, permission, true)
            assertFalse(picked.isFinishing)
            // Photos puts ids 1 and 3 in bucket b1, so picking position 1 in that bucket gives id
            // 3.
            assertEquals("content://media/external/images/media/3", shownUri(picked).toString())
            val backedOut = start()
            pickInAlbum(backedOut, permission, false)
            assertTrue(backedOut.isFinishing)
            val refused = start()
            answer(refused, permission, false)
            assertTrue(refused.isFinishing)
        }
    }

    @Test fun permissionRefusedClosesAlbum() {
        // Built without an intent, the album asks for the photo permission itself; refusing it
        // finishes the album.
        val album = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        answer(album, AlbumActivity.photoPermission(), false)
        assertTrue(album.isFinishing)
    }

    @Test fun cameraFragmentAsksForCameraThenOpensAlbum() {
        a.RouterMap__TheRouter__1593767947.addRoute()
        com.therouter.router.initedRouteMap = true
        fun start() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .also { it.supportFragmentManager.beginTransaction().add(Cam(), null).commitNow() }
        val granted = start()
        answer(granted, Manifest.permission.CAMERA, true)
        // Granting the camera permission makes the host activity start AlbumActivity for a result.
        assertEquals(AlbumActivity::class.java.name, shadowOf(granted).nextStartedActivityForResult.intent.component!!.className)
        assertFalse(granted.isFinishing)
        val refused = start()
        answer(refused, Manifest.permission.CAMERA, false)
        assertTrue(refused.isFinishing)
    }

    @Test fun trackerCallback() {
        val p = BuySdkInitParams()
        // assertSame requires the very params object to reach BuyChannelApi, not an equal copy.
        ll1lI1l11ll11(p, 0).onComplete()
        assertSame(p, BuyChannelApi.trackerCompleteParams)
    }
}
