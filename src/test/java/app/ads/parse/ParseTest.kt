/*
 * Checks the JSON parsers of ShapeParser, AdSdkUtils, AppHelper and CommerceHelper against small
 * inputs, with expected values worked out by hand. pts gives three vertices with in and out
 * tangents stored relative to each vertex. shapeParse traces how these become absolute control
 * points, how scale applies, how a wrapping array is consumed, and the error on an incomplete
 * object. evaluate covers a numeric argument, picking the first usable string, and chunking a JSON
 * array.
 */
package app.ads.parse

import android.graphics.PointF
import android.util.JsonReader
import android.util.JsonToken
import app.ads.util.AdSdkUtils
import app.ads.util.ShapeParser
import app.config.AppHelper
import com.bytedance.adsdk.lottie.l1ll11lI1Il_2
import com.cs.bd.commerce.util.CommerceHelper
import geometry.Size
import json.JsonStreamReader
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shape.ShapeData
import shapes.GroupShape
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParseTest {
    private fun r(s: String) = JsonReader(StringReader(s))
    private fun s(s: String) = JsonStreamReader(StringReader(s))
    private val pts = """"v":[[0,0],[10,0],[10,10]],"i":[[0,0],[1,1],[0,0]],"o":[[2,0],[0,0],[0,3]]"""

    @Test fun shapeParse() {
        // The unknown key "x" is skipped. With c false, curves only join consecutive vertices, so
        // 3 vertices give 2 curves.
        val open = ShapeParser.INSTANCE.parse(r("""{"c":false,"x":[1],$pts}"""), 2f) as ShapeData
        assertFalse(open.closed)
        assertEquals(2, open.curves.size)
        // (0,0)+(2,0) and (10,0)+(1,1), scaled by 2
        assertEquals(PointF(4f, 0f), open.curves[0].control1)
        // control2 is vertex 1 plus its in tangent: (10,0)+(1,1) = (11,1), times 2 gives (22,2).
        assertEquals(PointF(22f, 2f), open.curves[0].control2)
        assertEquals(PointF(20f, 20f), open.curves[1].vertex)

        // The shape may come wrapped in an array; the parser reads through the closing bracket,
        // leaving END_DOCUMENT.
        val reader = r("""[{"c":true,$pts}]""")
        val closed = ShapeParser.INSTANCE.parse(reader, 1f) as ShapeData
        assertEquals(JsonToken.END_DOCUMENT, reader.peek())
        assertTrue(closed.closed)
        assertEquals(3, closed.curves.size)
        // The closing curve runs from vertex 2 back to vertex 0, with control1 = (10,10)+(0,3) =
        // (10,13).
        assertEquals(PointF(10f, 13f), closed.curves[2].control1)
        assertEquals(PointF(0f, 0f), closed.curves[2].vertex)

        // With no vertices c is not kept: closed is false, there are no curves and the start point
        // is (0,0).
        val empty = ShapeParser.INSTANCE.parse(r("""{"c":true,"v":[],"i":[],"o":[]}"""), 1f) as ShapeData
        assertFalse(empty.closed)
        assertTrue(empty.curves.isEmpty())
        assertEquals(PointF(0f, 0f), empty.initialPoint)

        // An object with only "v" and "i" is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            ShapeParser.INSTANCE.parse(r("""{"v":[],"i":[]}"""), 1f)
        }
    }

    @Test fun valueParsers() {
        val shape = ShapeParser.INSTANCE.parseValue(s("{$pts}"), 1f) as ShapeData
        assertEquals(2, shape.curves.size)
        // 2.4 × 1.5 = 3.6: the stream reader's parseValue gives 4, while parse over a JsonReader
        // keeps 3.6 as a float.
        assertEquals(4, AdSdkUtils.INSTANCE.parseValue(s("[2.4]").apply { reader.beginArray() }, 1.5f))
        assertEquals(3.6f, AdSdkUtils.INSTANCE.parse(r("[2.4]").apply { beginArray() }, 1.5f) as Float, 1e-5f)

        // 50 and 200 become 1 and 4, each divided by 100 and multiplied by the scale 2. This
        // reader is already inside the array, and the test closes the array itself.
        val bare = r("[50,200]").apply { beginArray() }
        val size = AppHelper.INSTANCE.parse(bare, 2f) as Size
        bare.endArray()
        assertEquals(1f, size.width)
        assertEquals(4f, size.height)
        // Starting at the array itself, parse opens it, uses the first two numbers, and skips the
        // rest, nested array included.
        val wrapped = r("[50,200,7,[1]]")
        assertEquals(4f, (AppHelper.INSTANCE.parse(wrapped, 2f) as Size).height)
        assertEquals(JsonToken.END_DOCUMENT, wrapped.peek())
    }

    @Test fun shapeGroup() {
        // The group's "x" object is skipped and the "zz" item is left out, so 3 items give 2.
        val reader = r("""{"ty":"gr","nm":"g","hd":true,"x":{"a":[1]},"it":[{"ty":"sh","nm":"p","ks":{$pts}},""" +
            """{"ty":"zz","nm":"q"},{"ty":"gr","nm":"n","it":[]}]}""")
        reader.beginObject()
        // parseShapeGroup works inside an already opened object, so the test opens and closes the
        // outer object itself.
        val group = CommerceHelper.parseShapeGroup(reader, l1ll11lI1Il_2())
        reader.endObject()
        assertEquals("g", group.name)
        assertTrue(group.hidden)
        assertEquals(2, group.items.size)
        assertEquals(2, (group.items[0] as ShapeData).curves.size)
        val inner = group.items[1] as GroupShape
        assertEquals("n", inner.name)
        // An inner group without "hd" is not hidden.
        assertFalse(inner.hidden)
    }

    @Test fun evaluate() {
        val arr = JSONArray("[1,2,3]")
        // The second argument must be a number: 5 gives 3, while the string "5" gives null.
        assertEquals(3, ShapeParser.INSTANCE.evaluate(null, arrayOf(arr, 5)))
        assertNull(ShapeParser.INSTANCE.evaluate(null, arrayOf(arr, "5")))

        // null, empty and "null" strings are passed over, and the first other string is returned;
        // if none remains, the result is null.
        assertEquals("x", AdSdkUtils.INSTANCE.evaluate(null, arrayOf(null, "", "null", "x", "y")))
        assertNull(AdSdkUtils.INSTANCE.evaluate(null, arrayOf(null, "")))

        // With a chunk size of 2, 5 objects give 3 chunks, and the last holds only {"b":2} under
        // "$chunk".
        val chunks = AppHelper.INSTANCE.evaluate(null, arrayOf("""[{"a":1},{},{},{},{"b":2}]""", 2)) as JSONArray
        assertEquals(3, chunks.length())
        val last = chunks.getJSONObject(2).getJSONArray("\$chunk")
        assertEquals(1, last.length())
        assertEquals(2, last.getJSONObject(0).getInt("b"))
        // An empty array, given without a size, yields null.
        assertNull(AppHelper.INSTANCE.evaluate(null, arrayOf("[]")))
        val map = AppHelper.INSTANCE.create() as Map<*, *>
        // create() returns a new empty map on each call.
        assertTrue(map.isEmpty() && map !== AppHelper.INSTANCE.create())
    }
}
