/*
 * Turns the AVC video tags of an FLV stream into a track format and samples for the SampleOutput
 * target. parseHeader reads the frame type and rejects any codec other than 7. parsePayload then
 * uses that frame type. The first config packet sets the format and the NAL length size. Later
 * frame packets are rewritten from length-prefixed NAL units into start-code form and committed as
 * one sample each. Frames are dropped until the first frame of type 1 has been written.
 */
package extractor.flv;

import app.compose.AppTextUtils;

import base.TargetHolder;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader.UnsupportedFormatException;

import media.TrackFormat;
import media.TrackFormatBuilder;

import parsing.ByteReader;
import parsing.NalUnits;

import track.SampleOutput;

import video.AvcConfig;

public final class VideoTagPayloadReader extends TargetHolder {
    /**
     * The byte width of each NAL length prefix, taken from the AVC config. It is needed before any
     * frame packet can be split.
     */
    public int nalLengthSize;
    public boolean hasOutputFormat;
    /**
     * Stays false until a frame of type 1 is written. Until then, frames of any other type are
     * dropped.
     */
    public boolean wroteFrame;
    public int frameType;
    public final ByteReader nalStartCode;
    /**
     * Holds four bytes, so prefixes of any width up to four can be read here as one unsigned
     * 32-bit value.
     */
    public final ByteReader nalLengthBuffer = new ByteReader(4);

    public VideoTagPayloadReader(SampleOutput output) {
        super(output, 8);
        this.nalStartCode = new ByteReader(NalUnits.START_CODE);
    }

    public boolean parseHeader(ByteReader data) throws UnsupportedFormatException {
        int header = data.readUnsignedByte();
        // The upper nibble is the frame type and the lower nibble is the codec id.
        int frameType = (header >> 4) & 15;
        int videoCodec = header & 15;
        if (videoCodec != 7) {
            throw new UnsupportedFormatException(AppTextUtils.concat("Video format not supported: ", videoCodec));
        }
        this.frameType = frameType;
        // Returns false only for frame type 5. The frame type is stored before this return, so
        // parsePayload always sees the latest header.
        return frameType != 5;
    }

    public boolean parsePayload(long timeUs, ByteReader data) throws ParserException {
        int packetType = data.readUnsignedByte();
        byte[] bytes = data.data;
        int position = data.position;
        // Composition time offset: signed 24-bit big-endian value in milliseconds.
        int compositionTimeMs = ((bytes[position] & 0xff) << 24 >> 8)
                | ((bytes[position + 1] & 0xff) << 8)
                | (bytes[position + 2] & 0xff);
        // The offset bytes are read straight from the array, so the position must be moved by
        // hand. For example, FF FF FE gives -2 ms.
        data.position = position + 3;
        // With timeUs 40000 and an offset of -2 ms, the sample time is 38000 µs.
        long frameTimeUs = compositionTimeMs * 1000L + timeUs;
        if (packetType == 0 && !this.hasOutputFormat) {
            // Every remaining byte of the config packet is copied into its own buffer before
            // parsing.
            ByteReader config = new ByteReader(new byte[data.limit - data.position]);
            data.readBytes(config.data, 0, data.limit - data.position);
            AvcConfig avcConfig = AvcConfig.parse(config);
            this.nalLengthSize = avcConfig.nalUnitLengthFieldLength;
            TrackFormatBuilder format = new TrackFormatBuilder();
            format.sampleMimeType = "video/avc";
            format.codecs = avcConfig.codecs;
            format.width = avcConfig.width;
            format.height = avcConfig.height;
            format.pixelWidthHeightRatio = avcConfig.pixelWidthHeightRatio;
            format.initializationData = avcConfig.initializationData;
            ((SampleOutput) this.target).setFormat(new TrackFormat(format));
            this.hasOutputFormat = true;
            // The config packet carries no frame, so nothing is committed for it.
            return false;
        }
        if (packetType == 1 && this.hasOutputFormat) {
            // Frame type 1 gets flag 1, and every other frame type gets 0.
            int flags = this.frameType == 1 ? 1 : 0;
            if (!this.wroteFrame && flags == 0) {
                return false;
            }
            byte[] lengthBytes = this.nalLengthBuffer.data;
            // The high bytes are cleared because a shorter prefix fills only the low end. With a
            // 2-byte prefix of 01 2C, the buffer reads 00 00 01 2C, which is 300.
            lengthBytes[0] = 0;
            lengthBytes[1] = 0;
            lengthBytes[2] = 0;
            int nalLengthOffset = 4 - this.nalLengthSize;
            int sampleSize = 0;
            // Replace each length-prefixed NAL unit with a start code followed by its data.
            while (data.limit - data.position > 0) {
                // Zeroing bytes 0 to 2 above is enough because the prefix always fills through
                // byte 3.
                data.readBytes(this.nalLengthBuffer.data, nalLengthOffset, this.nalLengthSize);
                this.nalLengthBuffer.setPosition(0);
                int nalUnitLength = this.nalLengthBuffer.readUnsignedIntToInt();
                this.nalStartCode.setPosition(0);
                SampleOutput output = (SampleOutput) this.target;
                // Each unit gets the 4-byte start code, so the committed size grows by 4 plus the
                // unit length. This is larger than the input payload when prefixes are shorter
                // than 4 bytes.
                output.writeSampleData(4, this.nalStartCode);
                sampleSize += 4;
                output.writeSampleData(nalUnitLength, data);
                sampleSize += nalUnitLength;
            }
            ((SampleOutput) this.target).commitSample(frameTimeUs, flags, sampleSize, 0, null);
            this.wroteFrame = true;
            return true;
        }
        return false;
    }
}
