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

fun appendItemValue(a: a_2, b: StringBuilder, c: String) {
    // The value from a.ol() is appended before c, in the caller's builder.
    b.append(a.ol())
    b.append(c)
}

@OptIn(ExperimentalUnsignedTypes::class)
fun applyToUShortAt(values: UShortArray, a: Int, function: (UShort) -> Any?): Any? {
    return function(values[a])
}

fun appendFloatAndChar(a: StringBuilder, b: Float, c: Char): String {
    a.append(b)
    a.append(c)
    val a1 = a.toString()
    return a1
}

fun appendIntAndString(builder: StringBuilder, a: Int, b: String): String {
    builder.append(a)
    builder.append(b)
    return builder.toString()
}

// The function is only null-checked.
fun checkedLength(sequence: CharSequence, function: Function1<*, *>): Int {
    return sequence.length
}

/**
 * Scale and offset apply before the factor; value 2, scale 3, offset 1 and factor 0.5 give 3.5.
 */
fun scaleAndOffset(value: Float, scale: Float, offset: Float, factor: Float): Float = (value * scale + offset) * factor

fun createPairMap(a: String, b: String): HashMap<String, String> {
    // A HashMap holds exactly one entry here; its iteration order is not guaranteed if more
    // entries are added.
    val linkedHashMap = HashMap<String, String>()
    linkedHashMap.put(a, b)
    return linkedHashMap
}

// Only the last sequence is appended; the other arguments are just null-checked.
fun buildCharSequencesWithFunction(
    a: CharSequence,
    c: CharSequence,
    e: CharSequence,
    g: CharSequence,
    i: Function2<*, *, *>,
    k: CharSequence
): StringBuilder {
    return StringBuilder().append(k)
}

fun concatIntString(a: Int, b: String) = "$a$b"

fun replaceWithDimension(context: Context, value: Float, builder: StringBuilder, input: String, pattern: String): String {
    // The builder is not cleared, so text from earlier appends is part of the replacement.
    builder.append(o.b(context, value))
    // The pattern is a regular expression, and '$' or '\' in the replacement text is treated as
    // special, not literal.
    return input.replace(Regex(pattern), builder.toString())
}

fun concatFiveStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder {
    return StringBuilder(a).append(b).append(c).append(d).append(e)
}
