/*
 * Collects unrelated static helpers in a companion object: string building, view and layout setup,
 * canvas and path drawing calls, Compose node updates, code-to-name lookups, unsigned arithmetic
 * and logging. The companion holds no fields, so no helper keeps state between calls. The class
 * also implements Transformer, whose apply casts its input to DrawingNode? and returns it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import com.anythink.basead.ui.SdkBannerATView
import com.anythink.core.common.t.o
import com.bytedance.msdk.adapter.baidu.base.utils.MediationApiLog
import com.bytedance.sdk.component.adexpress.dynamic.v.la
import com.bytedance.sdk.openadsdk.core.vm.jb
import java.io.File
import kotlin.KotlinNothingValueException
import kotlin.ranges.IntRange
import kotlinx.coroutines.flow.noImpl
import transform.Transformer

class DrawingUtils : Transformer {
    companion object {
        /**
         * Returns the inclusive end shifted by delta and ignores the start, e.g. 3..7 with delta 2
         * gives 9; Int addition wraps on overflow.
         */
        @JvmStatic
        fun addToRangeEnd(range: IntRange, delta: Int) = range.endInclusive + delta

        // noImpl() always throws, so the returned exception is never reached
        @Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "UNREACHABLE_CODE")
        @JvmStatic
        fun notImplemented(): KotlinNothingValueException {
            noImpl()
            return KotlinNothingValueException()
        }

        /**
         * The File is appended through its toString, so its path text sits between prefix and
         * suffix.
         */
        @JvmStatic
        fun concatWithFile(prefix: String, file: File, suffix: String) =
            StringBuilder(prefix).append(file).append(suffix).toString()

        /**
         * Gets a resource id from the view's context, type and name through o.a, then searches the
         * view's hierarchy; findViewById gives null when no view has that id.
         */
        @JvmStatic
        fun findResourceView(view: SdkBannerATView, type: String, name: String): View? {
            return view.findViewById(o.a(view.context, type, name))
        }

        /**
         * Adds two segments from the builder's current point and closes the path, so the current
         * point is the first vertex; the returned node list also includes any nodes added earlier.
         */
        @JvmStatic
        fun buildTrianglePath(
            builder: PathBuilder,
            x1: Float, y1: Float,
            x2: Float, y2: Float,
        ) = with(builder) {
            lineTo(x1, y1)
            lineTo(x2, y2)
            close()
            nodes
        }

        /**
         * Pops the canvas save stack back to saveCount, discarding saves made after it; the result
         * is Unit.
         */
        @JvmStatic
        fun restoreCanvasToCount(
            ref: Int,
            canvas: Canvas,
            saveCount: Int,
            value: Int,
        ) = ref.let { canvas.restoreToCount(saveCount) }

        @JvmStatic
        fun applyBackgroundColor(
            color: String,
            drawable: GradientDrawable,
            context: Context,
            radius: Float,
        ) = color.run {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // jb.v does not run in that case.
            drawable.setColor(Color.parseColor(this))
            // The method returns whatever jb.v returns.
            jb.v(context, radius)
        }

        /**
         * Sets the id on the view, but the new params are not attached to it; the caller must
         * apply them.
         */
        @JvmStatic
        fun createViewParams(
            view: TextView,
            id: Int,
            width: Int,
            height: Int,
        ): LinearLayout.LayoutParams {
            view.id = id
            return LinearLayout.LayoutParams(width, height)
        }

        /**
         * capacity only presizes the builder, e.g. prefix "n=" and value 5 give "n=5".
         */
        @JvmStatic
        fun concatValues(capacity: Int, prefix: String, value: Int) = StringBuilder(capacity)
            .append(prefix)
            .append(value)
            .toString()

        /**
         * TextUtils.equals treats two nulls as equal, so a null type field matches a null
         * argument.
         */
        @JvmStatic
        fun isTypeEqual(view: la, type: String) = TextUtils.equals(
            view
                .j()
                .type,
            type
        )

        // Applies the measure policy and composition locals, then hands back the key-hash setter
        @Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        @JvmStatic
        fun updateComposeNode(
            factory: ComposeUiNode.Companion,
            composer: Composer,
            measurePolicy: MeasurePolicy,
            localsComposer: Composer,
            compositionLocals: CompositionLocalMap,
        ): ComposeUiNode.(Int) -> Unit {
            // Sets the measure policy through the first composer and the resolved locals through
            // the second; the caller applies the returned key-hash setter itself.
            Updater<ComposeUiNode>(composer).set(measurePolicy, factory.SetMeasurePolicy)
            Updater<ComposeUiNode>(localsComposer).set(compositionLocals, factory.SetResolvedCompositionLocals)
            return factory.SetCompositeKeyHash
        }

        /**
         * Mutates sb, so the result is its earlier content followed by s1 and s2.
         */
        @JvmStatic
        fun appendTwo(sb: StringBuilder, s1: String, s2: String): String {
            sb.append(s1)
            sb.append(s2)
            return sb.toString()
        }

        // Any type other than 1 or 2 throws a NullPointerException
        @JvmStatic
        fun actionName(actionType: Int): String {
            return when (actionType) {
                1 -> "CLICK"
                2 -> "DRAW"
                else -> null!!
            }
        }

        /**
         * A null path makes the File constructor throw NullPointerException instead of returning
         * false.
         */
        @JvmStatic
        fun fileExists(filePath: String?): Boolean {
            return File(filePath).exists()
        }

        /**
         * Codes outside 1 to 10 give the text "null", not a null reference.
         */
        @JvmStatic
        fun jsonTokenName(token: Int): String {
            return when (token) {
                1 -> "BEGIN_ARRAY"
                2 -> "END_ARRAY"
                3 -> "BEGIN_OBJECT"
                4 -> "END_OBJECT"
                5 -> "NAME"
                6 -> "STRING"
                7 -> "NUMBER"
                8 -> "BOOLEAN"
                9 -> "NULL"
                10 -> "END_DOCUMENT"
                else -> "null"
            }
        }

        /**
         * Multiplies modulo 2^64; the low bits match signed multiplication, e.g. -1 times 2 gives
         * -2.
         */
        @JvmStatic
        fun multiplyUnsigned(a: Long, b: Long): Long {
            return (a.toULong() * b.toULong()).toLong()
        }

        /**
         * Appends to sb in place, e.g. "x" with 4 and ';' gives "x4;".
         */
        @JvmStatic
        fun appendIntAndChar(sb: StringBuilder, value: Int, char: Char): String {
            return sb.append(value).append(char).toString()
        }

        /**
         * Shifts, scales, then offsets: value 5, inputOffset 1, inputScale 2, outputOffset 10 give
         * (5-1)*2+10 = 18.
         */
        @JvmStatic
        fun linearMap(value: Float, inputOffset: Float, inputScale: Float, outputOffset: Float): Float {
            return (value - inputOffset) * inputScale + outputOffset
        }

        /**
         * The map's toString follows the prefix directly, e.g. "p" with {a=1} logs "p{a=1}".
         */
        @JvmStatic
        fun logMessage(prefix: String, data: Map<*, *>) {
            MediationApiLog.i("$prefix$data")
        }
    }

    /**
     * Null passes through; a non-null value of another type throws ClassCastException.
     */
    override fun apply(value: Any?): Any? = value as DrawingNode?
}
