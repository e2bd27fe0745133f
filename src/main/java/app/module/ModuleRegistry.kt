/*
 * Gathers independent helpers: a module provider with one default entry, StringBuilder joins of
 * strings, numbers, URIs and fragments, hash mixers, a RelativeLayout rule factory and Compose
 * composer calls. No state is kept between calls; effects live only in the builders and composers
 * the caller passes in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.module

import android.net.Uri
import android.widget.RelativeLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import com.bytedance.msdk.la.x
import entries.DefaultModuleEntry
import kotlin.KotlinNothingValueException
import modules.ModuleEntry
import modules.ModuleProvider

class ModuleRegistry : ModuleProvider {
    override fun getProviders(): Array<ModuleEntry> = arrayOf(DefaultModuleEntry())
}

/**
 * For example prefix "id=", value 42 and suffix ";" give "id=42;".
 */
fun concatWithLong(prefix: String, value: Long, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

fun appendUri(prefix: String, uri: Uri): String = StringBuilder(prefix).append(uri).toString()

/**
 * Float.hashCode is the float's bit pattern, so hashFloatMix(0f, 5, 3) gives 15, while -0.0f
 * hashes differently; the Int product wraps on overflow.
 */
fun hashFloatMix(value: Float, offset: Int, factor: Int) = (value.hashCode() + offset) * factor

fun createRelativeLayoutParams(width: Int, height: Int, verb: Int, subject: Int): RelativeLayout.LayoutParams {
    val params = RelativeLayout.LayoutParams(width, height)
    // verb is a RelativeLayout rule and subject the anchor view id, or RelativeLayout.TRUE for
    // rules without an anchor.
    params.addRule(verb, subject)
    return params
}

fun appendThreeStrings(builder: StringBuilder, a: String, b: String, c: String): String {
    builder.append(a)
    builder.append(b)
    builder.append(c)
    return builder.toString()
}

fun startGroupsAndGetRememberedValue(composer: Composer, outerKey: Int, innerKey: Int): Any? {
    // Both groups stay open, so the caller must end the inner then the outer group; an empty slot
    // yields Composer.Empty.
    composer.startReplaceableGroup(outerKey)
    composer.startReplaceableGroup(innerKey)
    return composer.rememberedValue()
}

fun appendCurrentTime(builder: StringBuilder): String {
    builder.append(System.currentTimeMillis())
    return builder.toString()
}

fun describeFragment(prefix: String, fragment: Fragment, suffix: String): String =
    StringBuilder(prefix).append(fragment).append(suffix).toString()

fun mapOneToThree(input: Int): Int {
    // Inputs 1 to 3 come back unchanged; zero, negatives and anything above 3 throw
    // NullPointerException.
    return when (input) {
        1 -> 1
        2 -> 2
        3 -> 3
        else -> throw NullPointerException()
    }
}

// Only the last sequence is appended; the others are just null-checked.
fun buildCharSequences(
    first: CharSequence,
    second: CharSequence,
    third: CharSequence,
    fourth: CharSequence,
    last: CharSequence
): StringBuilder {
    return StringBuilder().append(last)
}

fun concatWithInt(prefix: String, value: Int, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

fun isCurrentStackTraceFlagged(): Boolean {
    val stackTrace = Thread.currentThread().stackTrace

    return x.yp(stackTrace)
}

fun unsupportedOperation(): KotlinNothingValueException {
    unsupported()
    // The exception is returned, not thrown, and is reached only if unsupported() returns
    // normally.
    return KotlinNothingValueException()
}

@OptIn(ExperimentalUnsignedTypes::class)
fun applyToUIntAt(values: UIntArray, index: Int, function: (UInt) -> Any?): Any? {
    return function(values[index])
}

fun hashColorMix(color: Color, offset: Int, factor: Int) = (color.hashCode() + offset) * factor

/**
 * The name is that of the boxed runtime class, so 5 with suffix "!" gives "java.lang.Integer!".
 */
fun appendToClassName(number: Number, suffix: String): String = number.javaClass.name + suffix
