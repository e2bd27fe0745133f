package album

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.colorspace.*
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cs.bd.album.AlbumActivity
import com.cs.bd.album.camera.AbsCameraFragment
import com.cs.bd.album.data.AlbumResult
import com.cs.bd.beanimal.BeAnimalActivity
import com.cs.bd.buychannel.*
import com.cs.bd.youngFace.YoungFaceActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class Photos : ContentProvider() {
    override fun onCreate() = true
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id", "bucket_id", "bucket_display_name")).apply {
            addRow(arrayOf(1, "b1", "Camera")); addRow(arrayOf(2, "b2", "Shots")); addRow(arrayOf(3, "b1", "Camera"))
        }
    override fun getType(u: Uri): String? = null
    override fun insert(u: Uri, v: ContentValues?): Uri? = null
    override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

class Cam : AbsCameraFragment()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumTest {
    private fun album() = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
    private fun adapter(a: Activity) =
        (a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView).adapter as BaseQuickAdapter<*, *>

    @Test fun albumThenPhotoClickReturnsPhoto() {
        Robolectric.setupContentProvider(Photos::class.java, "media")
        val a = album()
        ll1lI1l11ll11(a, 2).onActivityResult(mapOf("p" to true))
        shadowOf(Looper.getMainLooper()).idle()
        val albums = adapter(a)
        assertEquals(2, albums.itemCount)
        ll1Il1lll1I(a, 0).onItemClick(albums, View(a), 0)
        shadowOf(Looper.getMainLooper()).idle()
        val photos = adapter(a)
        assertEquals(2, photos.itemCount)
        ll1llI11l(a).onItemClick(photos, View(a), 1)
        val r = shadowOf(a).resultIntent.getParcelableExtra<AlbumResult>(AlbumActivity.EXTRA_RESULT)!!
        assertEquals("content://media/external/images/media/3", r.uri.toString())
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
    }

    @Test fun permissionRefusedClosesAlbum() {
        val a = album()
        ll1lI1l11ll11(a, 2).onActivityResult(mapOf("p" to true, "q" to false))
        assertTrue(a.isFinishing)
    }

    @Test fun booleanResultsOpenAlbumOrClose() {
        a.RouterMap__TheRouter__1593767947.addRoute()
        com.therouter.router.initedRouteMap = true
        fun <T : Activity> start(c: Class<T>) = Robolectric.buildActivity(c).setup().get()
        val cases = listOf<(Boolean) -> Activity>(
            { g -> start(YoungFaceActivity::class.java).also { ll1Il1lll1I(it, 0).onActivityResult(g) } },
            { g -> start(BeAnimalActivity::class.java).also { ll1lI1l11ll11(it, 1).onActivityResult(g) } },
            { g ->
                val f = Cam()
                start(FragmentActivity::class.java).also {
                    it.supportFragmentManager.beginTransaction().add(f, null).commitNow()
                    ll1llI11l(f).onActivityResult(g)
                }
            })
        for (run in cases) {
            val granted = run(true)
            assertEquals(AlbumActivity::class.java.name, shadowOf(granted).nextStartedActivity.component!!.className)
            assertFalse(granted.isFinishing)
            assertTrue(run(false).isFinishing)
        }
    }

    @Test fun albumContractAndTrackerCallbacks() {
        var got: AlbumResult? = null
        val r = AlbumResult(Uri.parse("content://x/1"))
        ll1Il1lll1I({ x: AlbumResult? -> got = x }, 2).onActivityResult(r)
        assertSame(r, got)
        val p = BuySdkInitParams()
        ll1lI1l11ll11(p, 0).onComplete()
        assertSame(p, BuyChannelApi.trackerCompleteParams)
    }
}
