/*
 * Ranks and queries media decoders, supplies an easing curve, an sRGB transfer function and a
 * fresh extractor array, and offers static helpers for strings, paths, views and Compose measure
 * policies. There are no fields, so each method works only on its arguments and on library calls.
 * rememberBoxPolicy must run inside composition and leaves a group open that its caller has to
 * end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.measure

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.motion.utils.Easing

import basic.BasicExtractor

import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView
import com.anythink.core.common.t.o
import com.bytedance.msdk.dk.a.a_2

import extractor.ContainerExtractor
import extractor.ExtractorSource

import java.util.regex.Pattern

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

import mediacodec.CodecInfo
import mediacodec.CodecLookup
import mediacodec.CodecSelector

import player.PlaybackListener

import util.EventFlags
import util.ListenerGroup
import util.Platform

class ComposeHelper :
    CodecSelector,
    DoubleFunction,
    Interpolator,
    ListenerGroup.FinishCallback,
    CodecLookup.Scorer,
    ExtractorSource {

    override fun onFinished(listener: Any?, flags: EventFlags?) {
        // The casts only check types: a null passes, any other type throws ClassCastException, and
        // nothing else happens.
        listener as PlaybackListener?
        flags as PlaybackListener.PlaybackFlags?
    }

    override fun getInterpolation(input: Float): Float {
        return Easing.getInterpolator("accelerate").get(input.toDouble()).toFloat()
    }

    override fun invoke(x: Double): Double {
        // Forwards x to the encoding transfer function of the extended sRGB color space.
        return ColorSpaces.ExtendedSrgb.oetfOrig.invoke(x)
    }

    @Throws(CodecLookup.QueryException::class)
    override fun getDecoderInfos(mimeType: String?, secure: Boolean, tunneling: Boolean): List<*> {
        // Any QueryException from the lookup propagates unchanged, and all three arguments pass
        // straight through.
        return CodecLookup.getDecoderInfos(mimeType, secure, tunneling)
    }

    override fun createExtractors(): Array<ContainerExtractor> {
        return arrayOf<ContainerExtractor>(BasicExtractor())
    }

    // Software codecs rank first; the raw MTK audio decoder ranks last before API 26.
    override fun score(item: Any?): Int {
        // A null item throws NullPointerException and any other non-CodecInfo throws
        // ClassCastException. For example, "c2.android.aac.decoder" scores 1,
        // "OMX.MTK.AUDIO.DECODER.RAW" scores -1 when sdkVersion is 25 and 0 at 26, and any other
        // name scores 0.
        val info = item as CodecInfo
        @Suppress("UNUSED_VARIABLE")
        val pattern: Pattern = CodecLookup.codecPattern
        val name = info.name
        return if (!name.startsWith("OMX.google") && !name.startsWith("c2.android"))
            if (Platform.sdkVersion < Build.VERSION_CODES.O && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
        else 1
    }

    companion object {

        @JvmStatic
        fun createMovePath(x: Float, y: Float): PathBuilder {
            val builder = PathBuilder()
            builder.moveTo(x, y)
            return builder
        }

        // Leaves a replaceable group open for the caller.
        @JvmStatic
        @Composable
        fun rememberBoxPolicy(
            companion: Alignment.Companion,
            propagateMinConstraints: Boolean,
            groupKey: Int
        ): MeasurePolicy {
            // The alignment is always TopStart, whatever companion is passed. The group opens only
            // after this call, so the policy is obtained outside it.
            val policy = rememberBoxMeasurePolicy(companion.TopStart, propagateMinConstraints)
            currentComposer.startReplaceableGroup(groupKey)
            return policy
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String?, second: String?, number: Int, last: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(number)
            builder.append(last)
        }

        @JvmStatic
        fun hashWithDp(dp: Float, base: Int, factor: Int): Int {
            // Dp hashes its Float bits, so Dp(0f) hashes to 0 and (0f, 5, 31) returns 155. Int
            // overflow wraps without error.
            return (Dp(dp).hashCode() + base) * factor
        }

        @JvmStatic
        fun appendWithChar(builder: StringBuilder, value: String?, char: Char): String {
            builder.append(value)
            builder.append(char)
            return builder.toString()
        }

        @JvmStatic
        fun sumOfFour(first: Int, second: Int, third: Int, fourth: Int): Int {
            // Int overflow wraps: Int.MAX_VALUE + 1 + 0 + 0 gives Int.MIN_VALUE.
            return first + second + third + fourth
        }

        @JvmStatic
        fun concatStrings(first: String?, second: String?, third: String?): String {
            // A null first throws NullPointerException, while a null second or third appends as
            // "null".
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun formatMixed(prefix: String?, first: Int, middle: String?, second: Int, suffix: Char): String =
            StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

        @JvmStatic
        fun operationName(operation: Int): String {
            // Codes outside 1 to 5, such as 0, return the four-letter string "null", not a null
            // reference.
            return when (operation) {
                1 -> "MERGE"
                2 -> "ADD"
                3 -> "SUBTRACT"
                4 -> "INTERSECT"
                5 -> "EXCLUDE_INTERSECTIONS"
                else -> "null"
            }
        }

        @JvmStatic
        fun concatPair(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

        @JvmStatic
        fun createTextView(context: Context, id: Int): TextView = TextView(context).apply { this.id = id }

        @JvmStatic
        fun addLinePath(builder: PathBuilder, x: Float, y: Float, horizontal: Float, vertical: Float) {
            // moveTo begins a new subpath. For example, (2, 3, 5, 4) moves to (2, 3), draws to (7,
            // 3) and then to (7, 7), and leaves the subpath open.
            builder.moveTo(x, y)
            builder.horizontalLineToRelative(horizontal)
            builder.verticalLineToRelative(vertical)
        }

        @JvmStatic
        fun iteratorChecked(
            iterable: Iterable<*>?,
            iterableName: String?,
            function: Function1<*, *>?,
            functionName: String?
        ): Iterator<*> {
            // When either argument is null, the checks throw and name that parameter before the !!
            // below is reached.
            Intrinsics.checkNotNullParameter(iterable, iterableName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return iterable!!.iterator()
        }

        @JvmStatic
        fun getBooleanFlag(field: Flags.BooleanFlagField, flags: Int, expression: String?): Boolean {
            // field.get reads this field's bit out of flags, and the check reports expression if
            // the result comes back null.
            val value = field.get(flags)
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return value
        }

        @JvmStatic
        fun appendTransformed(value: String?, builder: StringBuilder, suffix: String?) {
            builder.append(a_2.dk(value))
            builder.append(suffix)
        }

        @JvmStatic
        fun lengthPlus(value: String?, extra: Int): Int = value.toString().length + extra

        @JvmStatic
        fun findViewByResName(view: ThirdPartyBannerATView, type: String?, name: String?): View? =
            view.findViewById<View>(o.a(view.context, type, name))
    }
}
