/*
 * Supplies a TextInputLayout length counter and small helpers that append numbers, chars and item
 * values to StringBuilders, build maps and apply functions to unsigned-short array elements. None
 * keep state; the builder-taking helpers add to whatever the caller's builder already holds.
 */
package app.text

import android.content.Context
import android.text.Editable
import com.anythink.core.common.t.o
import com.bytedance.msdk.yp.a_2
import com.google.android.material.textfield.TextInputLayout

class TextLengthHelper : TextInputLayout.LengthCounter {
    /**
     * Counts as TextInputLayout's default counter does; the editable may be null.
     */
    override fun countLength(editable: Editable?): Int = editable?.length ?: 0
}

fun appendItemValue(item: a_2, builder: StringBuilder, suffix: String) {
    // The value from item.ol() is appended before suffix, in the caller's builder.
    builder.append(item.ol())
    builder.append(suffix)
}

@OptIn(ExperimentalUnsignedTypes::class)
fun applyToUShortAt(values: UShortArray, index: Int, function: (UShort) -> Any?): Any? {
    // An index outside the array throws before function is called.
    return function(values[index])
}

fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    // For example 1.0f and 'x' give "1.0x".
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

// The function is only null-checked.
fun checkedLength(sequence: CharSequence, function: Function1<*, *>): Int {
    return sequence.length
}

/**
 * For example value 2, scale 3, offset 1 and factor 2 give (2 × 3 + 1) × 2 = 14.
 */
fun scaleAndOffset(value: Float, scale: Float, offset: Float, factor: Float): Float = (value * scale + offset) * factor

fun createPairMap(key: String, value: String): HashMap<String, String> {
    val map = HashMap<String, String>()
    map.put(key, value)
    return map
}

// Only the last sequence is appended; the other arguments are just null-checked.
fun buildCharSequencesWithFunction(
    first: CharSequence,
    second: CharSequence,
    third: CharSequence,
    fourth: CharSequence,
    function: Function2<*, *, *>,
    last: CharSequence
): StringBuilder {
    return StringBuilder().append(last)
}

/**
 * For example 7 and "px" give "7px".
 */
fun concatIntString(value: Int, suffix: String) = "$value$suffix"

fun replaceWithDimension(context: Context, value: Float, builder: StringBuilder, input: String, pattern: String): String {
    builder.append(o.b(context, value))
    // The whole builder, including anything it held before, becomes the replacement, where '$' and
    // '\' are read as group references and escapes; a malformed pattern throws
    // PatternSyntaxException, and the Regex is compiled anew on every call.
    return input.replace(Regex(pattern), builder.toString())
}

fun concatFiveStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder {
    return StringBuilder(a).append(b).append(c).append(d).append(e)
}
