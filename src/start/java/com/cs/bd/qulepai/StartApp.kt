/*
 * Navigates by route, then polls until the shadow application records a started activity, builds
 * that activity through its lifecycle, and reads the Compose semantics tree from the first
 * ViewRootForTest under its decor view. The screenshot is drawn from the decor view in native
 * graphics mode at the size set by the qualifiers. It must contain more than one sampled colour
 * before it is written.
 */
package com.cs.bd.qulepai

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.therouter.TheRouter
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric, its host here: Robolectric creates the Application of the
 * manifest; this opens the route `feature/home` as the launcher would, prints the texts on the
 * screen and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        TheRouter.build("feature/home").navigation(app)
        // Navigation can start the activity from posted work, so each pass idles the main looper
        // and waits 10 ms before checking again.
        var intent = shadowOf(app).nextStartedActivity
        while (intent == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            intent = shadowOf(app).nextStartedActivity
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity to resumed and visible; the idle that follows runs posted
        // layout and composition so the decor view has a size.
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        // Depth-first over children in index order; returns the first view that is a
        // ViewRootForTest, or null when none is found.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Pre-order: a node's own Text values first, then those of its children in order; a node
        // without Text adds nothing of its own.
        fun texts(n: SemanticsNode): List<String> =
            (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap(::texts)
        println("${activityClass.name} shows: " + texts(root(decor)!!.semanticsOwner.unmergedRootSemanticsNode))
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // Every 8th pixel of every 8th row is sampled; for example, a 100×50 bitmap gives 13 × 7 =
        // 91 samples.
        val colours = (0 until bitmap.height step 8).flatMap { y -> (0 until bitmap.width step 8).map { bitmap.getPixel(it, y) } }.toSet()
        check(colours.size > 1) { "the screenshot is blank" }
        // The relative path resolves against the test's working directory, and the target
        // directory must already exist for the stream to open.
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
