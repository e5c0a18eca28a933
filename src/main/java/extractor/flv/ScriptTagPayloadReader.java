/*
 * Reads the AMF-encoded onMetaData script tag of an FLV stream to get the stream duration and
 * keyframe index. Its output target discards data, and the results stay in public fields for the
 * caller. parseMetadata checks the tag header, then uses the recursive readAmfData,
 * readAmfEcmaArray and readAmfString decoders to build a map of values, from which it takes
 * "duration" and "keyframes". Unknown AMF types decode to null, and null values are left out of
 * maps and lists.
 */
package extractor.flv;

import base.TargetHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import parsing.ByteReader;

import track.DiscardingOutput;

public final class ScriptTagPayloadReader extends TargetHolder {
    /**
     * Stays at this large negative value unless the metadata gives a positive duration.
     */
    public long durationUs = -9223372036854775807L;
    public long[] keyframeTimesUs;
    public long[] keyframePositionsUs;

    public ScriptTagPayloadReader() {
        super(new DiscardingOutput(), 8);
        this.keyframeTimesUs = new long[0];
        this.keyframePositionsUs = new long[0];
    }

    public boolean parseMetadata(long timeUs, ByteReader data) {
        // The tag must start with a type-2 string equal to "onMetaData", followed by an ECMA array
        // (type 8). The remaining-bytes check comes before the last read, so an empty body is
        // rejected without reading past the limit.
        if (data.readUnsignedByte() != 2 || !"onMetaData".equals(readAmfString(data)) || data.limit - data.position == 0 || data.readUnsignedByte() != 8) {
            return false;
        }
        HashMap<String, Serializable> metadata = readAmfEcmaArray(data);
        Object durationSeconds = metadata.get("duration");
        if (durationSeconds instanceof Double) {
            double duration = (Double) durationSeconds;
            if (duration > 0.0d) {
                // A duration of 12.5 seconds becomes 12,500,000 microseconds. Zero or negative
                // durations leave the field as it was.
                this.durationUs = (long) (duration * 1000000.0d);
            }
        }
        Object keyFrames = metadata.get("keyframes");
        if (keyFrames instanceof Map) {
            Map<?, ?> keyFrameMap = (Map<?, ?>) keyFrames;
            Object positions = keyFrameMap.get("filepositions");
            Object times = keyFrameMap.get("times");
            if (positions instanceof List && times instanceof List) {
                List<?> positionList = (List<?>) positions;
                List<?> timeList = (List<?>) times;
                // The number of entries in the times list sets both array lengths.
                int keyFrameCount = timeList.size();
                this.keyframeTimesUs = new long[keyFrameCount];
                this.keyframePositionsUs = new long[keyFrameCount];
                for (int i = 0; i < keyFrameCount; i++) {
                    Object position = positionList.get(i);
                    Object time = timeList.get(i);
                    // A single non-Double entry empties both arrays, so no partial keyframe index
                    // is kept.
                    if (!(time instanceof Double) || !(position instanceof Double)) {
                        this.keyframeTimesUs = new long[0];
                        this.keyframePositionsUs = new long[0];
                        return false;
                    }
                    this.keyframeTimesUs[i] = (long) (((Double) time).doubleValue() * 1000000.0d);
                    // Each position is truncated to a whole number, while times are scaled from
                    // seconds to microseconds.
                    this.keyframePositionsUs[i] = ((Double) position).longValue();
                }
            }
        }
        // Every path returns false, so this reader never reports a committed sample.
        return false;
    }

    /**
     * Decodes one AMF value whose type marker has already been read, advancing data past it.
     * Number and date read eight bytes as double bits. Boolean is one byte equal to 1. Object,
     * ECMA array and strict array recurse. Marker values with no case return null and consume
     * nothing more, which leaves the reader misaligned if bytes follow.
     */
    public static Serializable readAmfData(int type, ByteReader data) {
        switch (type) {
            case 0:
                return Double.valueOf(Double.longBitsToDouble(data.readLong()));
            case 1:
                return Boolean.valueOf(data.readUnsignedByte() == 1);
            case 2:
                return readAmfString(data);
            case 3:
                HashMap<String, Serializable> result = new HashMap<>();
                // Object entries are read as key and type pairs until type 9 ends the object. The
                // key before that end marker is still consumed.
                while (true) {
                    String key = readAmfString(data);
                    int type2 = data.readUnsignedByte();
                    if (type2 == 9) {
                        return result;
                    }
                    Serializable value = readAmfData(type2, data);
                    if (value != null) {
                        result.put(key, value);
                    }
                }
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            default:
                return null;
            case 8:
                return readAmfEcmaArray(data);
            case 10:
                int count = data.readUnsignedIntToInt();
                // The initial capacity is capped by the remaining byte count, so a huge declared
                // count cannot force a huge allocation up front.
                ArrayList<Serializable> result2 = new ArrayList<>(Math.min(count, data.limit - data.position));
                for (int i = 0; i < count; i++) {
                    Serializable value2 = readAmfData(data.readUnsignedByte(), data);
                    if (value2 != null) {
                        result2.add(value2);
                    }
                }
                return result2;
            case 11:
                // The double gives milliseconds since the epoch, and the two bytes after it are
                // skipped.
                Date date = new Date((long) Double.valueOf(Double.longBitsToDouble(data.readLong())).doubleValue());
                data.skipBytes(2);
                return date;
        }
    }

    public static HashMap<String, Serializable> readAmfEcmaArray(ByteReader data) {
        int count = data.readUnsignedIntToInt();
        // The same cap by remaining bytes applies here. Entries are key and value pairs with no
        // end marker, and the declared count controls the loop.
        HashMap<String, Serializable> result = new HashMap<>(Math.min(count, data.limit - data.position));
        for (int i = 0; i < count; i++) {
            String key = readAmfString(data);
            Serializable value = readAmfData(data.readUnsignedByte(), data);
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }

    public static String readAmfString(ByteReader data) {
        // A 16-bit length is followed by that many raw bytes. These are decoded with the platform
        // default charset.
        int size = data.readUnsignedShort();
        int offset = data.position;
        data.skipBytes(size);
        return new String(data.data, offset, size);
    }
}
