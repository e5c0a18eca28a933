package decoder

import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap

/**
 * Stands in for ExoPlayer's Ogg seeker, which the library keeps package-private: reads the next
 * seek position, gives the stream's seek map and starts a seek.
 */
interface Decoder {
    fun read(measurement: ExtractorInput): Long

    fun createResult(): SeekMap

    fun seekTo(value: Long)
}
