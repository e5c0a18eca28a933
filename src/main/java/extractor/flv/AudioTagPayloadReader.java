/*
 * Turns the audio tags of an FLV stream into a track format and samples for the SampleOutput
 * target. parseHeader must run before parsePayload for each tag, because the first header fixes
 * audioFormat, and that value decides how every later payload is read. MP3 and G.711 formats are
 * set up from the header alone. AAC (format 10) waits for a config packet in the payload before
 * any format is sent. Once the format is chosen, later header bytes are skipped.
 */
package extractor.flv;

import audio.AacConfig;

import base.TargetHolder;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader.UnsupportedFormatException;

import java.util.Collections;

import media.TrackFormat;
import media.TrackFormatBuilder;

import parsing.ByteReader;

import style.ViewStyler;

import track.SampleOutput;

public final class AudioTagPayloadReader extends TargetHolder {
    /**
     * Indexed by the two-bit rate field of the header. A header byte of 0x2E gives (0x2E >> 2) & 3
     * = 3, which is 44100 Hz.
     */
    public static final int[] AUDIO_SAMPLING_RATE_TABLE = {5512, 11025, 22050, 44100};
    public int audioFormat;
    public boolean hasOutputFormat;
    public boolean hasSentConfig;

    public AudioTagPayloadReader(SampleOutput output) {
        super(output, 8);
    }

    public boolean parseHeader(ByteReader data) throws UnsupportedFormatException {
        String mimeType;
        if (!this.hasOutputFormat) {
            int header = data.readUnsignedByte();
            // The upper four bits select the codec. Values 2, 7 and 8 get their format here, 10 is
            // left for parsePayload, and any other value throws.
            this.audioFormat = (header >> 4) & 15;
            if (this.audioFormat == 2) {
                TrackFormatBuilder format = new TrackFormatBuilder();
                format.sampleMimeType = "audio/mpeg";
                format.channelCount = 1;
                format.sampleRate = AUDIO_SAMPLING_RATE_TABLE[(header >> 2) & 3];
                ((SampleOutput) this.target).setFormat(format.build());
                // Setting hasSentConfig here keeps packet type 0 in these formats from being taken
                // as an AAC config later.
                this.hasSentConfig = true;
            } else if (this.audioFormat == 7 || this.audioFormat == 8) {
                if (this.audioFormat == 7) {
                    mimeType = "audio/g711-alaw";
                } else {
                    mimeType = "audio/g711-mlaw";
                }
                TrackFormatBuilder format2 = new TrackFormatBuilder();
                format2.sampleMimeType = mimeType;
                format2.channelCount = 1;
                format2.sampleRate = 8000;
                ((SampleOutput) this.target).setFormat(format2.build());
                this.hasSentConfig = true;
            } else if (this.audioFormat != 10) {
                throw new UnsupportedFormatException("Audio format not supported: " + this.audioFormat);
            }
            // After the first header, the format is not checked again, even if a later tag reports
            // a different one.
            this.hasOutputFormat = true;
        } else {
            // The header byte still has to be consumed so that the payload starts at the right
            // offset.
            data.skipBytes(1);
        }
        return true;
    }

    public boolean parsePayload(long timeUs, ByteReader data) throws ParserException {
        // MP3 payloads have no packet-type byte, so all remaining bytes form one sample, committed
        // with flag 1.
        if (this.audioFormat == 2) {
            int sampleSize = data.limit - data.position;
            ((SampleOutput) this.target).writeSampleData(sampleSize, data);
            ((SampleOutput) this.target).commitSample(timeUs, 1, sampleSize, 0, null);
            return true;
        }
        int packetType = data.readUnsignedByte();
        // An AAC config packet is parsed into codec, channel count and sample rate. Its raw bytes
        // become the initialization data. It produces no sample, so the method returns false.
        if (packetType == 0 && !this.hasSentConfig) {
            int sampleSize2 = data.limit - data.position;
            byte[] audioSpecificConfig = new byte[sampleSize2];
            data.readBytes(audioSpecificConfig, 0, sampleSize2);
            AacConfig aacConfig = ViewStyler.parseAacConfig(audioSpecificConfig);
            TrackFormatBuilder format = new TrackFormatBuilder();
            format.sampleMimeType = "audio/mp4a-latm";
            format.codecs = aacConfig.codecs;
            format.channelCount = aacConfig.channelCount;
            format.sampleRate = aacConfig.sampleRateHz;
            format.initializationData = Collections.singletonList(audioSpecificConfig);
            ((SampleOutput) this.target).setFormat(new TrackFormat(format));
            this.hasSentConfig = true;
            return false;
        } else if (this.audioFormat != 10 || packetType == 1) {
            int sampleSize3 = data.limit - data.position;
            ((SampleOutput) this.target).writeSampleData(sampleSize3, data);
            ((SampleOutput) this.target).commitSample(timeUs, 1, sampleSize3, 0, null);
            return true;
        } else {
            return false;
        }
    }
}
