/*
 * Parses shape data from either of two JSON reader types and offers an expression function that
 * picks an array element by a wrapped index. It also sniffs the leading atoms of a stream to
 * decide whether it is an accepted MP4-family container, and checks once whether an su binary
 * exists on PATH. The sniffer only peeks and advances the peek position, and widens its search
 * window when it meets a container atom. The shape parse collects vertex and tangent lists, then
 * joins consecutive vertices with cubic curves whose control points are the vertices offset by
 * their tangents. The su result is cached in a static byte shared across calls.
 */
package app.ads.util;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import common.ParsableBuffer;

import parser.StreamParserUtils;
import parser.StreamValueParser;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShapeParser implements ValueParser, StreamValueParser, expression.ExpressionFunction {
    /**
     * 0 means not yet checked, 1 means found and 2 means not found. Only hasSuBinary sets it.
     */
    public static byte suCheckState;
    public static final ShapeParser INSTANCE = new ShapeParser();
    // Accepted file type brands, as big-endian four-character codes.
    public static final int[] compatibleBrands = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    public static final ShapeParser ALT_INSTANCE = new ShapeParser();

    // Walks the leading atoms looking for an accepted file type brand and for fragment atoms.
    public static boolean isMp4Compatible(extractor.ExtractorInput input, boolean fragmented, boolean acceptHeic) {
        long length = input.getLength();
        // The window is the known length when it is 4096 or less, otherwise 4096. For example,
        // length 1000 gives 1000, and an unknown length (-1) gives 4096.
        int bytesToSearch = (int) (length != -1L && length <= 4096L ? length : 4096L);
        ParsableBuffer buffer = new ParsableBuffer(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented = false;
        while (bytesSearched < bytesToSearch) {
            buffer.reset(8);
            if (!input.peekFully(buffer.data, 0, 8, true)) {
                break;
            }
            // Each atom starts with a 32-bit size and a type. A size of 1 means a 64-bit size
            // follows, making the header 16 bytes.
            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();
            int headerSize;
            if (atomSize == 1L) {
                if (!input.peekFully(buffer.data, 8, 8, true)) {
                    break;
                }
                headerSize = 16;
                buffer.setLimit(16);
                atomSize = buffer.readUnsignedLong();
            } else {
                if (atomSize == 0L) {
                    final long inputLength = input.getLength();
                    if (inputLength != -1L) {
                        // A size of 0 means the atom runs to the end of the input. Eight is added
                        // back because the header was already peeked: length 5000 at peek position
                        // 108 gives 4900.
                        atomSize = inputLength - input.getPeekPosition() + 8;
                    }
                }
                headerSize = 8;
            }
            // A size smaller than its own header is malformed and rejects the stream.
            if (atomSize < headerSize) {
                return false;
            }
            bytesSearched += headerSize;
            // moov
            if (atomType == 1836019574) {
                // This atom's children are searched rather than skipped, so its size widens the
                // window, capped at the known length. For example, 4096 plus 10000 gives 14096,
                // cut to 12000 for a 12000-byte input.
                bytesToSearch += (int) atomSize;
                if (length != -1L && bytesToSearch > length) {
                    bytesToSearch = (int) length;
                }
                continue;
            }
            // moof or mvex
            if (atomType == 1836019558 || atomType == 1836475768) {
                isFragmented = true;
                break;
            }
            // An atom reaching past the window ends the search, and the result rests on what was
            // found so far.
            if (bytesSearched + atomSize - headerSize >= bytesToSearch) {
                break;
            }
            final int atomDataSize = (int) (atomSize - headerSize);
            bytesSearched += atomDataSize;
            // ftyp
            if (atomType == 1718909296) {
                // At least the major brand and the minor version are required.
                if (atomDataSize < 8) {
                    return false;
                }
                buffer.reset(atomDataSize);
                if (!input.peekFully(buffer.data, 0, atomDataSize, true)) {
                    break;
                }
                // The brand list is read in 4-byte slots. Slot 1 is the minor version, so it is
                // skipped. A 16-byte body gives the major brand and then two compatible brands.
                // The loop stops at the first accepted brand.
                int brandsCount = atomDataSize / 4;
                for (int j = 0; j < brandsCount; ++j) {
                    if (j == 1) {
                        buffer.skipBytes(4);
                    } else {
                        final int brand = buffer.readInt();
                        boolean compatible;
                        // The first test compares only the top 24 bits of the brand, so any value
                        // in the lowest byte passes.
                        if (brand >>> 8 == 3368816 || (brand == 1751476579 && acceptHeic)) {
                            compatible = true;
                        } else {
                            compatible = false;
                            for (int k = 0; k < ShapeParser.compatibleBrands.length; ++k) {
                                if (ShapeParser.compatibleBrands[k] == brand) {
                                    compatible = true;
                                    break;
                                }
                            }
                        }
                        if (compatible) {
                            foundGoodFileType = true;
                            break;
                        }
                    }
                }
                // A file type atom with no accepted brand rejects at once, without looking
                // further.
                if (!foundGoodFileType) {
                    return false;
                }
            } else if (atomDataSize != 0) {
                input.advancePeekPosition(atomDataSize);
            }
        }
        // The fragment state must match what the caller asked for, so a fragmented stream fails a
        // call made with fragmented false.
        return foundGoodFileType && fragmented == isFragmented;
    }

    public static boolean hasSuBinary() {
        // The PATH scan runs only on the first call, and later calls read the cached state.
        if (ShapeParser.suCheckState == 0) {
            final ArrayList<String> suDirs = new ArrayList<String>();
            for (String dir : Arrays.asList(System.getenv("PATH").split(":"))) {
                if (!dir.endsWith("/")) {
                    dir = dir.concat("/");
                }
                final String suPath = app.ui.measure.ComposeHelper.concatPair(dir, "su").toString();
                boolean exists = false;
                // Any exception while checking a path counts as the file being absent.
                try {
                    exists = new File(suPath).exists();
                }
                catch (final Exception ex) {}
                if (exists) {
                    suDirs.add(dir);
                }
            }
            // Only whether any directory matched matters.
            ShapeParser.suCheckState = (byte)((suDirs.size() > 0) ? 1 : 2);
        }
        return ShapeParser.suCheckState == 1;
    }

    @Override
    public Object parseValue(final json.JsonStreamReader reader, final float scale) throws json.JsonStreamException {
        return StreamParserUtils.parseShape(reader, scale);
    }

    // Returns the element of the array argument at the index argument, wrapped around the array length.
    @Override
    public Object evaluate(final JSONObject jsonObject, final Object[] array) {
        // Needs at least two arguments, a JSONArray and an Integer index, and a non-empty array;
        // otherwise it returns null. Index 5 with length 3 gives element 2. Java's % keeps the
        // sign, so -1 stays -1 and opt returns null.
        if (array != null && array.length >= 2) {
            final Object arrayArg = array[0];
            final Object indexArg = array[1];
            if (arrayArg instanceof JSONArray && indexArg instanceof Integer) {
                final JSONArray jsonArray = (JSONArray)arrayArg;
                if (jsonArray.length() > 0) {
                    return jsonArray.opt((int)indexArg % jsonArray.length());
                }
            }
        }
        return null;
    }

    @Override
    public Object parse(final JsonReader jsonReader, final float scale) throws IOException {
        // Accepts either a bare object or an object wrapped in an array.
        if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        List vertices = null;
        boolean closed = false;
        List inTangents = null;
        List outTangents = null;
        while (jsonReader.hasNext()) {
            final String nextName = jsonReader.nextName();
            switch (nextName) {
                case "c":
                    closed = jsonReader.nextBoolean();
                    break;
                case "i":
                    inTangents = JsonParserUtils.readPoints(jsonReader, scale);
                    break;
                case "o":
                    outTangents = JsonParserUtils.readPoints(jsonReader, scale);
                    break;
                case "v":
                    vertices = JsonParserUtils.readPoints(jsonReader, scale);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == JsonToken.END_ARRAY) {
            jsonReader.endArray();
        }
        // The c key is optional and defaults to open, but all three point lists must be present.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        shape.ShapeData shapeData;
        // With no vertices the shape starts at the origin and is always open, even when c is true.
        if (vertices.isEmpty()) {
            shapeData = new shape.ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            final int size = vertices.size();
            final PointF initialPoint = (PointF) vertices.get(0);
            final ArrayList<curve.CurveData> curves = new ArrayList<>(size);
            // Curve i runs from vertex i-1 to vertex i, with the tangents added as offsets. For
            // example, previous (0,0) with out (1,0) and vertex (10,0) with in (-1,0) give
            // controls (1,0) and (9,0) ending at (10,0). Tangent lists shorter than the vertex
            // list make get throw.
            for (int i = 1; i < size; i++) {
                final PointF vertex = (PointF) vertices.get(i);
                final int previous = i - 1;
                final PointF previousVertex = (PointF) vertices.get(previous);
                final PointF outTangent = (PointF) outTangents.get(previous);
                final PointF inTangent = (PointF) inTangents.get(i);
                final PointF controlPoint1 = math.PointMath.addPoints(previousVertex, outTangent);
                final PointF controlPoint2 = math.PointMath.addPoints(vertex, inTangent);
                curves.add(new curve.CurveData(controlPoint1, controlPoint2, vertex));
            }
            // Adds a segment from the last vertex back to the first. With a single vertex, that
            // segment returns to the same point.
            if (closed) {
                final PointF vertex = (PointF) vertices.get(0);
                final int last = size - 1;
                final PointF previousVertex = (PointF) vertices.get(last);
                final PointF outTangent = (PointF) outTangents.get(last);
                final PointF inTangent = (PointF) inTangents.get(0);
                final PointF controlPoint1 = math.PointMath.addPoints(previousVertex, outTangent);
                final PointF controlPoint2 = math.PointMath.addPoints(vertex, inTangent);
                curves.add(new curve.CurveData(controlPoint1, controlPoint2, vertex));
            }
            shapeData = new shape.ShapeData(initialPoint, closed, curves);
        }
        return shapeData;
    }
}
