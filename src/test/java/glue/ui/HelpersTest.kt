/*
 * Checks path-building, string, map and flag helpers of the four UI helper classes against exact
 * expected values, including the exceptions thrown on null or unknown input. The path helpers
 * append to one shared node list, so the expected list records the order of every call.
 */
package glue.ui

import androidx.compose.ui.graphics.vector.PathNode.*
import app.ui.ad.AdViewHelper as A
import app.ui.draw.LayoutHelper as L
import app.ui.drawing.DrawingNode
import app.ui.drawing.DrawingUtils as D
import app.ui.measure.ComposeHelper as C
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.name.FqName
import org.junit.Assert.*
import org.junit.Test

class HelpersTest {
    class H { var x = 1 }

    /**
     * Returns the thrown exception so its message can be inspected.
     */
    private fun npe(f: () -> Unit) = assertThrows(NullPointerException::class.java, f)

    @Test fun pathsAndDp() {
        val b = L.buildLinePath(0f, 0f, 1f, 1f)
        A.buildClosedLine(b, 2f, 2f, 3f)
        D.buildTrianglePath(b, 4f, 4f, 5f, 5f)
        // buildCurvePath returns the whole list built so far, ending with its own nodes.
        assertEquals(listOf(MoveTo(0f, 0f), LineTo(1f, 1f), LineTo(2f, 2f), RelativeVerticalTo(3f), Close,
            LineTo(4f, 4f), LineTo(5f, 5f), Close, RelativeReflectiveCurveTo(1f, 1f, 2f, 2f), Close),
            A.buildCurvePath(b, 1f, 1f, 2f, 2f))
        val m = C.createMovePath(1f, 2f)
        C.addLinePath(m, 1f, 2f, 3f, 4f)
        // createMovePath's MoveTo is followed by a second MoveTo to the same point and two
        // relative moves.
        assertEquals(listOf(MoveTo(1f, 2f), MoveTo(1f, 2f), RelativeHorizontalTo(3f), RelativeVerticalTo(4f)), m.nodes)
        val sb = StringBuilder()
        L.appendDp(4f, sb, "!")
        assertEquals("4.0.dp!", sb.toString())
        // 93 is 3 × 31, so 0f contributes nothing here.
        assertEquals(93, C.hashWithDp(0f, 3, 31))
    }

    @Test fun adViewHelper() {
        val map = linkedMapOf<Any?, Any?>("k" to 1)
        // The existing value for k is replaced by a fresh list, which is returned.
        A.putNewList(map, "k").add(2)
        assertEquals(listOf(2), map["k"])
        assertEquals("", A.newCheckedBuilder("v", "e").toString())
        assertTrue(npe { A.checkNotNullPairs("a", "x", null, "y", null, "z") }.message!!.contains("y"))
        assertEquals("a.b", A.childFqName("b", FqName("a"), "e").asString())
    }

    @Test fun layoutHelper() {
        val sb = StringBuilder("s")
        L.appendObject(sb, 1, ',')
        assertEquals("s1,true;", L.appendBoolean(sb, true, ';'))
        // Key order 3, 1, 2 shows that insertion order is kept.
        assertEquals(listOf(3, 1, 2), L.copyMap(linkedMapOf(3 to 0, 1 to 0, 2 to 0)).keys.toList())
        assertArrayEquals(IntArray(18) { it + 1 }, L._values())
        // The getter signature "getX()I" on H yields a property named x.
        assertEquals("x", L.mutableProperty1(H::class.java, "x", "getX()I", 0).name)
    }

    @Test fun composeHelper() {
        assertEquals(listOf("null", "MERGE", "EXCLUDE_INTERSECTIONS", "null"), listOf(0, 1, 5, 6).map(C::operationName))
        // Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE without an overflow check.
        assertEquals(Int.MIN_VALUE, C.sumOfFour(Int.MAX_VALUE, 1, 0, 0))
        npe { C.concatStrings(null, "b", "c") }
        // A null second argument shows up as the text null, while a null first one throws.
        assertEquals("anullx", C.concatStrings("a", null, "x"))
        // 5 matches the four characters of null plus 1.
        assertEquals(5, C.lengthPlus(null, 1))
        npe { C.iteratorChecked(listOf(1), "i", null, "f") }
        assertTrue(C.getBooleanFlag(Flags.HAS_ANNOTATIONS, 1, "e") && !C.getBooleanFlag(Flags.HAS_ANNOTATIONS, 0, "e"))
    }

    @Test fun drawingUtils() {
        assertEquals(listOf("CLICK", "DRAW"), listOf(1, 2).map(D::actionName))
        npe { D.actionName(3) }
        // 11 yields the text null instead of throwing, unlike actionName(3).
        assertEquals(listOf("BEGIN_ARRAY", "END_DOCUMENT", "null"), listOf(1, 10, 11).map(D::jsonTokenName))
        // -1 times 2 gives -2 as a signed long.
        assertEquals(-2L, D.multiplyUnsigned(-1, 2))
        assertEquals(18f, D.linearMap(5f, 1f, 2f, 10f), 0f)
        // The range end 5 plus 2 gives 7.
        assertEquals(7, D.addToRangeEnd(1..5, 2))
        npe { D.fileExists(null) }
        assertThrows(UnsupportedOperationException::class.java) { D.notImplemented() }
        val n = DrawingNode()
        assertSame(n, D().apply(n))
        assertNull(D().apply(null))
        // apply returns a DrawingNode or null unchanged and fails with ClassCastException for
        // other types.
        assertThrows(ClassCastException::class.java) { D().apply("x") }
        assertEquals("xab1;", D.appendIntAndChar(StringBuilder(D.appendTwo(StringBuilder("x"), "a", "b")), 1, ';'))
    }
}
