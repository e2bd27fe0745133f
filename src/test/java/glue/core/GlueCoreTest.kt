/*
 * Calls helpers reached through terse names under Robolectric and checks what they do. The targets
 * are colour transfer functions, pointer and widget actions, animator, insets and
 * fragment-operation callbacks, insets-controller and ImageDecoder calls, and string, SparseArray,
 * module and text helpers. The suppressed visibility errors let the test reach internal members.
 * Most checks compare against a value the platform or library computes itself, or against
 * arguments recorded through a proxy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package glue.core

import android.animation.ValueAnimator
import android.graphics.*
import android.os.Looper
import android.util.SparseArray
import android.view.*
import android.view.WindowInsets
import android.view.MotionEvent.*
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.ll1Il1lll1I as Img
import androidx.compose.foundation.layout.I1IlI1Ill11 as Light
import androidx.compose.foundation.layout.ll1Il1lll1I as Anim
import androidx.compose.foundation.layout.ll1lI1l11ll11 as Dark
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.colorspace.*
import androidx.compose.ui.input.pointer.*
import androidx.compose.ui.platform.ll1l1ll1I1lIl as Act
import androidx.core.os.CancellationSignal
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.SpecialEffectsController.Operation
import androidx.recyclerview.widget.RecyclerView
import app.module.*
import app.text.*
import app.util.*
import com.bytedance.msdk.yp.a_2
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.*
import entries.DefaultModuleEntry
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import javax.imageio.ImageIO
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GlueCoreTest {
  /**
   * SearchBar and SearchView need a Material theme to be built, hence the Material3 wrapper.
   */
  private val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_Material3_Light)
  /**
   * Runs main-looper work that falls due within the next 200 ms.
   */
  private fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))

  @Test fun transferFunctions() {
    val s = ColorSpaces.Srgb
    // The arguments are gamma, then a to f; d = .04045 splits the linear and power segments, so
    // .03 and .5 each exercise one segment, and nonzero e and f make the offset terms count.
    val p = TransferParameters(2.4, 1 / 1.055, .055 / 1.055, 1 / 12.92, .04045, .01, .02)
    val r = Rgb("t", s.primaries, s.whitePoint, p)
    for (v in listOf(.03, .5)) listOf(r.oetf to ll1lI1l11ll11(r, 0), r.oetf to ll1Il1lll1I(p, 0), r.eotf to ll1llI11l(p), s.eotf to I1IlI1Ill11(s.eotf))
      .forEach { (f, d) -> assertEquals(f(v), d.invoke(v), 1e-9) }
  }

  @Test fun viewActions() {
    val a = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val seen = mutableListOf<Any>()
    // Records the type of every pointer event the Box receives.
    a.setContent { Box(Modifier.fillMaxSize().pointerInput(0) { awaitPointerEventScope { while (true) seen += awaitPointerEvent().type } }) }
    idle()
    // The ComposeView is the first child of the content frame's first child.
    val v = (a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
    // Hover enter then exit are sent as mouse events; after Act(v, 0) runs, Exit must still be the
    // last recorded type.
    for (e in listOf(ACTION_HOVER_ENTER, ACTION_HOVER_EXIT)) v.dispatchGenericMotionEvent(obtain(0, 0, e, 5f, 5f, 0).apply { source = InputDevice.SOURCE_MOUSE })
    Act(v, 0).run()
    assertEquals(PointerEventType.Exit, seen.last())
    val bar = ContentLoadingProgressBar(ctx)
    var started = false
    val sb = SearchBar(ctx).apply { addOnLoadAnimationCallback(object : SearchBar.OnLoadAnimationCallback() { override fun onAnimationStart() { started = true } }) }
    val sv = SearchView(ctx).apply { setVisible(true); isAutoShowKeyboard = false }
    // Each widget is attached before its Act runs, with indices 1 to 3 for bar, search bar and
    // search view.
    listOf(bar, sb, sv).forEachIndexed { i, w -> a.addContentView(w, ViewGroup.LayoutParams(-1, -1)); Act(w, i + 1).run() }
    idle()
    // The edit text stays unfocused here because auto-show of the keyboard was off.
    assertTrue(bar.visibility == View.GONE && started && !sv.editText.isFocused)
    sv.isAutoShowKeyboard = true
    // With auto-show on, running Act for the search view again focuses its edit text.
    Act(sv, 3).run(); idle()
    assertTrue(sv.editText.isFocused)
  }

  @Test fun callbacks() {
    val an = ValueAnimator.ofInt(0, 1)
    ll1lI1l11ll11(an, 0).onAnimationEnd()
    val sv = SearchView(ctx)
    val ins = WindowInsetsCompat.Builder().setSystemWindowInsets(androidx.core.graphics.Insets.of(3, 0, 4, 0)).build()
    // Insets of 3 left and 4 right with relative padding start 1, top 2, end 5, bottom 6 give
    // toolbar padding 1+3, 2, 5+4, 6, that is 4, 2, 9, 6.
    assertSame(ins, ll1lI1l11ll11(sv, 0).onApplyWindowInsets(sv, ins, ViewUtils.RelativePadding(1, 2, 5, 6)))
    assertEquals(listOf(4, 2, 9, 6), sv.toolbar.run { listOf(paddingLeft, paddingTop, paddingRight, paddingBottom) })
    val op = Operation(Operation.State.VISIBLE, Operation.LifecycleImpact.ADDING, Fragment(), CancellationSignal())
    ll1lI1l11ll11(op, 0).onCancel()
    // Cancelling must leave the operation both canceled and complete.
    assertTrue(an.isStarted && op.isCanceled && op.isComplete)
  }

  @Test fun insetsAndDecoderHelpers() {
    val calls = mutableListOf<Any?>()
    // The proxy implements both controller interfaces, records each call's argument list and
    // returns null for every call.
    val c = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WindowInsetsController::class.java, WindowInsetsAnimationController::class.java)) { _, m, a -> calls += a?.toList(); null }
    Light.IIIlI1I1I1III(c as WindowInsetsController); Dark.I1111Ill1l1(c); Anim.I111IlIl1Il1I(c, 8, null, null)
    Dark.l1ll1I1ll1lI(c as WindowInsetsAnimationController, Insets.NONE)
    // One argument list per helper call, in call order.
    assertEquals("[[8, 8], [0, 8], [8, -1, null, null, null], [${Insets.NONE}, 1.0, 0.0]]", "$calls")
    val t = WindowInsets.Type.statusBars()
    assertTrue(WindowInsets.Builder().also { Anim.ll1llI11l(it, t, true) }.build().isVisible(t))
    // ImageIO produces a 1x1 PNG, giving the decoder real image bytes.
    val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(1, 1, 1), "png", it) }
    // After the helper runs on the decoder in the header listener, hardware allocation must be
    // selected.
    ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray()))) { d, _, _ -> Img.I1lII1lII111I(d); assertEquals(ImageDecoder.ALLOCATOR_HARDWARE, d.allocator) }
  }

  @Test fun appHelpers() {
    val sb = StringBuilder("a")
    appendCharToString(sb, 'b')
    assertEquals("ab7x", appendLongAndString(sb, 7, "x"))
    val arr = SparseArray<Any>()
    // Key 5 ends up holding 3 and key 6 the class object.
    putThreeEntries(1, arr, 5, 6, Any::class.java, 3, 5)
    assertEquals(listOf(3, Any::class.java), listOf(arr[5], arr[6]))
    // The description of the current stack includes this helper's own frame.
    assertTrue("describeCurrentStackTrace" in describeCurrentStackTrace())
    assertEquals("aTb", "" + appendTypeMarker("a", object : SimpleTypeMarker { override fun toString() = "T" }, "b"))
    val rv = RecyclerView(ctx)
    assertEquals("> $rv, adapter:null, layout:null, context:$ctx", appendViewLabel(rv, StringBuilder(">")))
  }

  @Test fun textAndModuleHelpers() {
    // getProviders returns a single DefaultModuleEntry, built anew on each call.
    ModuleRegistry().run { assertTrue(getProviders().single() is DefaultModuleEntry && getProviders()[0] !== getProviders()[0]) }
    // Null text counts as length 0.
    assertEquals(listOf(3, 0), listOf(android.text.SpannableStringBuilder("abc"), null).map { TextLengthHelper().countLength(it) })
    val sb = StringBuilder("k")
    appendItemValue(a_2("v"), sb, "c")
    // Each run of digits, "1" and "22" alike, becomes "<2"; appendToClassName appends to the boxed
    // class name of 5.
    assertEquals(listOf("kvc", "a<2b<2", "java.lang.Integer!"), listOf("$sb", replaceWithDimension(ctx, 2f, StringBuilder("<"), "a1b22", "\\d+"), appendToClassName(5, "!")))
    // mapOneToThree maps 1, 2 and 3 to themselves and throws NullPointerException for 4.
    assertEquals(listOf(3.5f, -1098907645, 1, 2, 3), listOf(scaleAndOffset(2f, 3f, 1f, .5f), hashFloatMix(1f, 1, 3)) + (1..3).map(::mapOneToThree))
    assertThrows(NullPointerException::class.java) { mapOneToThree(4) }
    assertThrows(UnsupportedOperationException::class.java) { unsupportedOperation() }
  }
}
