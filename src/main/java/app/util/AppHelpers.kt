/*
 * Bundles unrelated helpers: StringBuilder joins of strings, chars, numbers, exception messages
 * and view details, a LinearLayout factory, SparseArray and synchronized-map setup, and Compose
 * calls that touch a composer slot, a text selection or inspector properties. Nothing is stored
 * between calls; effects live in the builders, arrays, composers and selections passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util

import android.content.Context
import android.util.SparseArray
import android.widget.LinearLayout
import androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.msdk.la.ox
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

fun appendCharToString(builder: StringBuilder, c: Char): String {
    builder.append(c)
    return builder.toString()
}

fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun createLinearLayout(context: Context, id: Int): LinearLayout {
    val layout = LinearLayout(context)
    // An id of View.NO_ID (-1) leaves the layout without an id.
    layout.id = id
    return layout
}

@OptIn(ExperimentalUnsignedTypes::class)
fun applyToUByteAt(bytes: UByteArray, index: Int, function: (UByte) -> Any?): Any? {
    return function(bytes[index])
}

fun buildWithTwoInts(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

fun describeCurrentStackTrace(): String = ox.dk(Thread.currentThread().stackTrace)

fun startBuilderWith(s: String) = StringBuilder().append(s)

fun appendExceptionMessage(
    throwable: Throwable,
    builder: StringBuilder
) = builder.append(throwable.message).toString()

/**
 * Int arithmetic wraps on overflow; for example a hash of 10 with offset = 1 and factor = 31 gives 341.
 */
fun hashStringMix(s: String, offset: Int, factor: Int) = (s.hashCode() + offset) * factor

fun appendTypeMarker(prefix: String, marker: SimpleTypeMarker, suffix: String): StringBuilder =
    StringBuilder(prefix).append(marker).append(suffix)

fun resetCachedXAndGetLength(selection: TextFieldPreparedSelection, other: TextFieldPreparedSelection): Int {
    // The cached X is reset on the first selection, but the length comes from the other
    // selection's text.
    // deselect() resets the cached X; the selection it collapses is put back.
    val kept = selection.selection
    selection.deselect()
    selection.selection = kept
    return other.initialValue.length
}

/**
 * For example "x", "y" and '!' give "xy!".
 */
fun concatStrings(a: String, b: String, c: Char) = a + b + c

// The third value is stored under the last key.
fun putThreeEntries(
    value: Int,
    array: SparseArray<Any>,
    firstKey: Int,
    secondKey: Int,
    type: Class<*>,
    thirdValue: Int,
    thirdKey: Int
) {
    // Each put replaces any earlier entry under the same key, so if firstKey equals thirdKey the
    // stored value is thirdValue.
    array.put(firstKey, value)
    array.put(secondKey, type)
    array.put(thirdKey, thirdValue)
}

/**
 * Single calls lock on the wrapper, but iterating its views needs a synchronized block on the
 * returned map.
 */
fun newSynchronizedMap(): MutableMap<Any?, Any?> = Collections.synchronizedMap(HashMap())

fun appendFourStrings(builder: StringBuilder, a: String, b: String, c: String, d: String) {
    // Nothing is returned; the caller reads the result from builder.
    builder.append(a)
    builder.append(b)
    builder.append(c)
    builder.append(d)
}

fun appendViewLabel(view: RecyclerView, builder: StringBuilder): String {
    // A missing adapter or layout manager shows as "null", giving text such as " <view>,
    // adapter:null, layout:null, context:<context>".
    builder.append(" ").append(view).append(", adapter:").append(view.adapter).append(", layout:").append(view.layoutManager).append(", context:").append(view.context)
    return builder.toString()
}

fun createCoroutineScopeCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    // This writes into the composer's current slot, so it must run right where that slot's
    // rememberedValue was read, as remember does.
    composer.updateRememberedValue(canceller)
    return canceller
}

fun setDpProperty(value: Dp, sequence: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
    sequence[name] = value
    // The returned sequence is info's properties, which need not be the sequence written to.
    return info.properties
}

fun concatWithTwoInts(prefix: String, first: Int, middle: String, second: Int): String =
    StringBuilder(prefix).append(first).append(middle).append(second).toString()
