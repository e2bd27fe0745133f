/*
 * Forwards several unrelated library callbacks to single library calls, and offers static helpers
 * that work on the builders, paths, maps, views and composers the caller passes in and then hands
 * back. The class holds no fields, so calls share no state. The file-level suppression lets the
 * code name library members that Kotlin would otherwise hide. invokeUpdater leaves a replaceable
 * group open, and its caller has to end it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.ad

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.motion.utils.Easing

import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage
import com.anythink.core.common.t.o
import com.bytedance.msdk.dk.a.a_2
import com.bytedance.msdk.dk.a.v
import com.cs.bd.business.buyChannel.BuySdkHelper
import com.cs.bd.buytracker.I1111Ill1l1_2
import com.kwad.sdk.core.d.c

import extractor.ContainerExtractor
import extractor.ExtractorSource

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

import plain.PlainExtractor

class AdViewHelper :
    DoubleFunction,
    Interpolator,
    I1111Ill1l1_2,
    ExtractorSource {

    override fun getInterpolation(input: Float): Float {
        // Runs progress through the named "standard" easing curve, which is looked up again on
        // every call.
        return Easing.getInterpolator("standard").get(input.toDouble()).toFloat()
    }

    override fun l1IIIIlllIII() {
        BuySdkHelper.Api.l1ll11lI1Il()
    }

    override fun createExtractors(): Array<ContainerExtractor> {
        // Each call returns a new array holding a fresh PlainExtractor.
        return arrayOf<ContainerExtractor>(PlainExtractor())
    }

    override fun invoke(x: Double): Double {
        return x // Rgb's identity transfer curve, which the library keeps private
    }

    companion object {

        @JvmStatic
        fun childFqName(identifier: String?, parent: FqName, expression: String?): FqName {
            // identifier!! throws NullPointerException on a null identifier before any Name is
            // built.
            val child = parent.child(Name.identifier(identifier!!))
            Intrinsics.checkNotNullExpressionValue(child, expression)
            return child
        }

        @JvmStatic
        fun logHex(value: Int, builder: StringBuilder, tag: String?) {
            // Integer.toHexString gives lowercase unsigned hex, so -1 appends "ffffffff". The
            // builder is not cleared, so repeated calls pass the accumulated text to c.d.
            builder.append(Integer.toHexString(value))
            c.d(tag, builder.toString())
        }

        @JvmStatic
        fun findPageView(page: RedPacketPage, type: String?, name: String?): View? =
            page.findViewById<View>(o.a(page.context, type, name))

        @JvmStatic
        fun fetchSdkObject(key: String?): Any? = com.baidu.mobads.sdk.internal.c.a().a(key).a()

        @JvmStatic
        fun buildClosedLine(builder: PathBuilder, x: Float, y: Float, vertical: Float) {
            // Example: after moveTo(0, 0), buildClosedLine(b, 10, 0, 5) draws to (10, 0), then to
            // (10, 5), and close returns to (0, 0), which leaves a triangle.
            builder.lineTo(x, y)
            builder.verticalLineToRelative(vertical)
            builder.close()
        }

        @JvmStatic
        fun newCheckedBuilder(value: String?, expression: String?): StringBuilder {
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder()
        }

        // The comparison result is discarded.
        @JvmStatic
        fun compareUnsignedProduct(first: Long, second: Long, target: Long) {
            java.lang.Long.compareUnsigned(target, (first.toULong() * second.toULong()).toLong())
        }

        @JvmStatic
        fun invokeUpdater(
            changed: Int,
            content: Function3<SkippableUpdater<*>, Composer, Int, *>,
            updater: SkippableUpdater<*>,
            composer: Composer,
            groupKey: Int
        ) {
            // content runs with changed before the group opens, so what it emits stays outside the
            // group that this method leaves open.
            content.invoke(updater, composer, changed)
            composer.startReplaceableGroup(groupKey)
        }

        @JvmStatic
        fun checkNotNullPairs(
            first: String?,
            firstName: String?,
            second: String?,
            secondName: String?,
            third: String?,
            thirdName: String?
        ) {
            // The checks run in argument order, so the first null argument is the one reported.
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            Intrinsics.checkNotNullParameter(third, thirdName)
        }

        @JvmStatic
        fun buildCurvePath(
            builder: PathBuilder,
            dx1: Float,
            dy1: Float,
            dx2: Float,
            dy2: Float
        ): List<PathNode> {
            // Relative to the current point, dx1,dy1 is the second control point and dx2,dy2 the
            // end point, while the first control point mirrors the previous curve's second one.
            // nodes then holds every command so far, not only these.
            builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun appendAndReport(text: String?, builder: StringBuilder, value: String?, tag: String?) {
            builder.append(a_2.dk(text))
            builder.append(value)
            v.kt(tag, builder.toString())
        }

        @JvmStatic
        fun concatThree(first: String?, second: String?, third: String?): StringBuilder {
            // StringBuilder(first) throws NullPointerException when first is null, while a null
            // second or third appends as "null".
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun createImageView(context: Context, id: Int): ImageView = ImageView(context).apply { this.id = id }

        @JvmStatic
        fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            // put replaces any value already stored under key. The map holds the very list that is
            // returned, so whatever the caller adds to it appears in the map.
            val list = ArrayList<Any?>()
            map.put(key, list)
            return list
        }
    }
}
