/*
 * Builds real views, canvases and drawables under Robolectric to test the helpers that create
 * them, find SDK ad views by resource name and write SDK log lines. Log output is read back
 * through ShadowLog by tag, in call order.
 */
package glue.ui

import android.graphics.*
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.ui.ad.AdViewHelper as A
import app.ui.draw.LayoutHelper as L
import app.ui.drawing.DrawingUtils as D
import app.ui.measure.ComposeHelper as C
import com.anythink.basead.ui.SdkBannerATView
import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage
import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView
import com.baidu.mobads.sdk.internal.c
import com.bytedance.msdk.api.v_2
import com.bytedance.sdk.component.adexpress.dynamic.v.la
import com.bytedance.sdk.gromore.dk.dk.kt.md
import com.cs.bd.qulepai.R.id.title
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewsTest {
    private val x = RuntimeEnvironment.getApplication()

    @Test fun factories() {
        // Each factory gives its view the id passed in.
        assertEquals(listOf(7, 8, 9), listOf(A.createImageView(x, 7), L.createLayout(x, 8), C.createTextView(x, 9)).map { it.id })
        val tv = TextView(x)
        val p = D.createViewParams(tv, 5, 10, 20)
        assertEquals(listOf(5, 10, 20), listOf(tv.id, p.width, p.height))
        val cv = Canvas(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        cv.save(); cv.save()
        // A fresh canvas starts at save count 1, so two saves make 3 and the helper brings it back
        // to 2.
        D.restoreCanvasToCount(0, cv, 2, 0)
        assertEquals(2, cv.saveCount)
        val d = GradientDrawable()
        // The result is the 4f radius times screen density, and the colour string sets the
        // drawable's solid colour.
        assertEquals(4 * x.resources.displayMetrics.density, D.applyBackgroundColor("#ff0000", d, x, 4f), 0f)
        assertEquals(Color.RED, d.color!!.defaultColor)
        // A colour string without the leading # is rejected.
        assertThrows(IllegalArgumentException::class.java) { D.applyBackgroundColor("ff0000", d, x, 1f) }
    }

    @Test fun adViews() {
        val p = RedPacketPage(x); val b = SdkBannerATView(x); val t = ThirdPartyBannerATView(x)
        // Each ad view gets a child with the app's title id, for the finders to locate by type id
        // and name title.
        for (g in listOf(p, b, t)) g.addView(View(x).apply { id = title })
        assertEquals(listOf(title, title, title), listOf(A.findPageView(p, "id", "title"),
            D.findResourceView(b, "id", "title"), C.findViewByResName(t, "id", "title")).map { it!!.id })
        assertNull(A.findPageView(p, "id", "none"))
        assertNull(A.fetchSdkObject("k"))
        c.a().a("k").value = 1
        // fetchSdkObject yields null before the assignment above and 1 after it.
        assertEquals(1, A.fetchSdkObject("k"))
        assertTrue(D.isTypeEqual(la(la.Node("t")), "t") && !D.isTypeEqual(la(la.Node("t")), "u"))
        val l = ArrayList<Any?>(); val v = v_2()
        L.add(v, l)
        assertSame(v, (l[0] as md).source)
    }

    @Test fun sdkLogs() {
        A.logHex(-1, StringBuilder("x"), "T")
        L.logPlayer("p", true, "T")
        A.appendAndReport("a", StringBuilder("s"), "b", "T")
        D.logMessage("m", mapOf(1 to 2))
        L().deviceInfo("dev")
        // -1 is logged as ffffffff after the builder's text.
        assertEquals(listOf("xffffffff", "ptrue", "s[a]b"), ShadowLog.getLogsForTag("T").map { it.msg })
        assertEquals("m{1=2}", ShadowLog.getLogsForTag("MediationApiLog")[0].msg)
        assertEquals("deviceInfo: dev", ShadowLog.getLogsForTag("ATAdPlatform")[0].msg)
        // A null player name throws instead of logging.
        assertThrows(NullPointerException::class.java) { L.logPlayer(null, true, "T") }
        val sb = StringBuilder("s")
        C.appendTransformed("a", sb, "!")
        assertEquals("s[a]!", "$sb")
    }
}
