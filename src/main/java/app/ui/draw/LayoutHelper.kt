/*
 * Implements an easing curve, a device-info callback and an extractor source, each forwarding to
 * one library call. Static helpers build strings, maps, views, paths and mutable property
 * references. There are no fields, so the only state touched is what callers pass in. The
 * file-level suppression lets getAggregateChildKindSet read an internal Compose field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.draw

import android.content.Context
import android.widget.RelativeLayout

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.motion.utils.Easing

import com.anythink.core.api.DeviceInfoCallback
import com.bytedance.msdk.api.v_2
import com.bytedance.sdk.gromore.dk.dk.kt.md
import com.cs.bd.business.ad.platforms.anythink.ATAdPlatform
import com.kwad.sdk.core.d.c

import enums.EnumValues
import extractor.ContainerExtractor
import extractor.ExtractorSource
import flagged.FlaggedExtractor

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

class LayoutHelper : Interpolator, DeviceInfoCallback, ExtractorSource {

    override fun deviceInfo(deviceId: String?) {
        ATAdPlatform.l1ll11lI1Il(deviceId)
    }

    /**
     * Uses the "decelerate" curve, which is looked up again on every call.
     */
    override fun getInterpolation(input: Float): Float = Easing.getInterpolator("decelerate").get(input.toDouble()).toFloat()

    /**
     * Every call returns a new single-element array holding a new FlaggedExtractor(0).
     */
    override fun createExtractors(): Array<ContainerExtractor> = arrayOf<ContainerExtractor>(FlaggedExtractor(0))

    companion object {

        @JvmStatic
        fun mutableProperty1(
            owner: Class<*>,
            name: String?,
            signature: String?,
            flags: Int
        ): KMutableProperty1<*, *> =
            Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

        @JvmStatic
        fun appendDp(dp: Float, builder: StringBuilder, suffix: String?) {
            // Dp prints its value with a ".dp" ending, so Dp(16f) appends "16.0.dp" before suffix.
            builder.append(Dp(dp).toString())
            builder.append(suffix)
        }

        @JvmStatic
        fun createLayout(context: Context, id: Int): RelativeLayout = RelativeLayout(context).apply { this.id = id }

        @JvmStatic
        fun appendObject(builder: StringBuilder, value: Any?, char: Char): String {
            // The returned string includes everything the builder held before the call, and the
            // builder keeps all of it.
            builder.append(value)
            builder.append(char)
            return builder.toString()
        }

        @JvmStatic
        fun appendBoolean(builder: StringBuilder, value: Boolean, char: Char): String {
            builder.append(value)
            builder.append(char)
            return builder.toString()
        }

        @JvmStatic
        fun _values(): IntArray = EnumValues.values(18)

        @JvmStatic
        fun logPlayer(prefix: String?, value: Boolean, tag: String?) {
            // StringBuilder(prefix) throws NullPointerException when prefix is null, and value
            // appends as "true" or "false".
            c.d(tag, StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun add(source: v_2, list: ArrayList<Any?>) {
            list.add(md(source))
        }

        @Suppress("EXPOSED_PARAMETER_TYPE")
        @JvmStatic
        fun getAggregateChildKindSet(node: LayoutNode): Int = node.nodes.head.aggregateChildKindSet

        @JvmStatic
        fun copyMap(from: Map<out Any?, Any?>): LinkedHashMap<Any?, Any?> {
            // This is a shallow copy in the iteration order of from. Later puts on the copy leave
            // from unchanged, but both maps share the same key and value objects.
            val copy = LinkedHashMap<Any?, Any?>()
            copy.putAll(from)
            return copy
        }

        @JvmStatic
        fun concatToBuilder(prefix: String?, value: Int, suffix: String?): StringBuilder {
            // Example: ("n=", 7, ";") yields a builder holding "n=7;" that is still open for
            // further appends.
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun buildLinePath(moveToX: Float, moveToY: Float, lineToX: Float, lineToY: Float): PathBuilder {
            val builder = PathBuilder()
            builder.moveTo(moveToX, moveToY)
            builder.lineTo(lineToX, lineToY)
            return builder
        }

        @JvmStatic
        fun createMap(key: String?, value: String?, otherKey: String?, otherValue: String?): HashMap<String?, String?> =
            hashMapOf(key to value, otherKey to otherValue)
    }
}
