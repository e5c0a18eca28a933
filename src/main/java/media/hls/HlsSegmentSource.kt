/*
 * Chooses which HLS segments and parts each selected rendition loads next, and creates key-load
 * chunks for encrypted media. Playlists are read from the tracker, cast to PlaylistTrackerImpl.
 * resolveSegmentPosition turns the previous chunk or a playback position into a media sequence
 * number and part index. createMediaChunkIterators expands that into the remaining segments, parts
 * and trailing parts. getChunkAvailability checks a loaded part against the latest playlist, and
 * keyCache stops a cached key URI from being loaded again.
 */
package media.hls

import android.net.Uri
import android.util.Pair
import androidx.appcompat.app.k0_2
import com.google.android.exoplayer2.source.BehindLiveWindowException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import media.chunk.ChunkIterator
import media.collect.ArrayBackedList
import media.datasource.DataReaderFactory
import media.format.TrackFormat
import media.hls.playlist.PlaylistPart
import media.hls.playlist.PlaylistSegment
import media.hls.playlist.PlaylistSnapshot
import media.hls.playlist.PlaylistTracker
import media.hls.playlist.PlaylistTrackerImpl
import media.selection.RenditionSelection
import media.session.PlayerSessionId
import media.source.FormatGroup
import app.compat.CompatHelper
import media.upstream.DataReader
import media.upstream.DataSpecRequest
import media.upstream.TransferObserver
import media.uri.FileUriResolver
import media.util.MediaUtil

/* Chunk source for HLS streams with single/multiple renditions and encryption */
class HlsSegmentSource(
    val extractorFactory: ProductDetailsViewType,
    val playlistTracker: PlaylistTracker,
    val playlistUrls: Array<Uri>,
    val playlistFormats: Array<TrackFormat>,
    dataSourceFactory: DataReaderFactory,
    transferListener: TransferObserver?,
    val timestampAdjusters: CompatHelper,
    val extraFormats: List<*>,
    val playerId: PlayerSessionId,
) {
    var liveEdgeSeekPending: Boolean = false
    var behindLiveWindowException: BehindLiveWindowException? = null
    var pendingPlaylistUri: Uri? = null
    /**
     * When true, a rendition switch starts from the playback position instead of the previous
     * chunk's start time.
     */
    var forceSeekToLive: Boolean = false
    var hasRetried: Boolean = false

    /**
     * Holds fetched keys by URI; createEncryptionKeyChunk skips the load for any URI found here.
     */
    val keyCache = k0_2(0)
    var scratchBuffer: ByteArray = MediaUtil.EMPTY_BYTE_ARRAY
    var lastSeekPositionUs: Long = -9223372036854775807L
    val mediaDataSource: DataReader = dataSourceFactory.factory.create()

    /**
     * Only the media reader reports transfers to the listener; the encryption reader below gets
     * none.
     */
    init {
        if (transferListener != null) {
            mediaDataSource.addListener(transferListener)
        }
    }

    val encryptionDataSource: DataReader = dataSourceFactory.factory.create()

    // Wrapper around playlistFormats
    val trackGroup = FormatGroup("", playlistFormats)
    var trackSelection: RenditionSelection

    /**
     * The loop walks playlistUrls but reads playlistFormats at the same index, so playlistFormats
     * needs an entry for every URL.
     */
    init {
        val initialIndices = ArrayList<Int>()
        for (i in playlistUrls.indices) {
            // Formats flagged with 0x4000 are left out of the initial selection
            if ((playlistFormats[i].flags and 0x4000) == 0) {
                initialIndices.add(i)
            }
        }
        trackSelection = InitialRenditionSelection(trackGroup, kotlin.jvm.internal.p_2.S(initialIndices))
    }

    /**
     * Calculates the available chunks for the current state.
     */
    fun createMediaChunkIterators(previous: CellType?, playbackPositionUs: Long): Array<ChunkIterator?> {
        // With no previous chunk this is -1, so every rendition is treated as a switch below;
        // otherwise only the previous chunk's rendition continues from it.
        val focusedIndexInTrackGroup = if (previous == null) -1 else trackGroup.indexOf(previous.trackFormat)
        val queueSize = trackSelection.length()
        val chunkIterators = arrayOfNulls<ChunkIterator>(queueSize)

        for (i in 0 until queueSize) {
            val trackGroupIndex = trackSelection.indexAt(i)
            val playlistUrl = playlistUrls[trackGroupIndex]
            val tracker = playlistTracker as PlaylistTrackerImpl

            // A rendition whose playlist is not loaded gets an empty iterator; this check also
            // backs the non-null assertion below.
            if (!tracker.hasPlaylist(playlistUrl)) {
                chunkIterators[i] = ChunkIterator.EMPTY
                continue
            }

            val mediaPlaylist = tracker.getPlaylist(false, playlistUrl)!!
            // Offset of this playlist within the period, e.g. a start of 10,000,000 µs with an
            // initial start of 4,000,000 µs gives 6,000,000 µs.
            val startOfPlaylistInPeriodUs = mediaPlaylist.startTimeUs - tracker.initialStartUs

            // Determine start window
            val chunkPositionPair = resolveSegmentPosition(
                previous, trackGroupIndex != focusedIndexInTrackGroup,
                mediaPlaylist, startOfPlaylistInPeriodUs, playbackPositionUs
            )

            val chunkIndex: Long = chunkPositionPair.first
            var partIndex: Int = chunkPositionPair.second

            // Position within the segment list, e.g. chunk 105 with media sequence 100 gives 5.
            var segIndex = (chunkIndex - mediaPlaylist.mediaSequence).toInt()
            val segments = mediaPlaylist.segments
            val mediaSegments: List<*>

            // An index equal to segments.size is allowed and yields only trailing parts; a
            // negative index means the chunk has left the playlist, giving an empty list.
            if (segIndex >= 0 && segments.size >= segIndex) {
                val collected = ArrayList<Any?>()

                // Add segments
                if (segIndex < segments.size) {
                    // When resuming inside a segment, part 0 takes the whole segment and a later
                    // part only the rest, e.g. part 2 of 4 adds parts 2 and 3. A part past the end
                    // adds nothing.
                    if (partIndex != -1) {
                        val segment = segments[segIndex] as PlaylistSegment
                        if (partIndex == 0) {
                            collected.add(segment)
                        } else if (partIndex < segment.parts.size) {
                            collected.addAll(segment.parts.subList(partIndex, segment.parts.size))
                        }
                        // Move to next segment after adding parts of current
                        segIndex = segIndex + 1
                    }
                    collected.addAll(segments.subList(segIndex, segments.size))
                    // Trailing parts then start from their first entry; when no full segment
                    // remained, the incoming part index is kept instead.
                    partIndex = 0
                }

                // Add trailing parts
                if (mediaPlaylist.partDurationUs != -9223372036854775807L) {
                    if (partIndex == -1) {
                        partIndex = 0
                    }
                    val parts = mediaPlaylist.trailingParts
                    if (partIndex < parts.size) {
                        collected.addAll(parts.subList(partIndex, parts.size))
                    }
                }
                mediaSegments = Collections.unmodifiableList(collected)
            } else {
                mediaSegments = ArrayBackedList.EMPTY
            }

            chunkIterators[i] = HlsMediaChunkIterator(startOfPlaylistInPeriodUs, mediaSegments)
        }

        return chunkIterators
    }

    // Returns 0 for a preload part, 2 when the part is missing or its URL changed, otherwise 1
    fun getChunkAvailability(mediaChunk: CellType): Int {
        // Whole-segment chunks are always reported as 1, as are chunks whose segment has left the
        // playlist (negative index below).
        if (mediaChunk.partIndex == -1) return 1

        val trackIndex = trackGroup.indexOf(mediaChunk.trackFormat)
        val playlistUrl = playlistUrls[trackIndex]
        val mediaPlaylist = (playlistTracker as PlaylistTrackerImpl).getPlaylist(false, playlistUrl)!!

        val chunkIndex = (mediaChunk.chunkIndex - mediaPlaylist.mediaSequence).toInt()
        if (chunkIndex < 0) return 1

        val segments = mediaPlaylist.segments
        val parts = if (chunkIndex < segments.size) {
            (segments[chunkIndex] as PlaylistSegment).parts
        } else {
            mediaPlaylist.trailingParts
        }

        if (mediaChunk.partIndex >= parts.size) return 2

        val part = parts[mediaChunk.partIndex] as PlaylistPart
        if (part.preload) return 0
        // A changed resolved URL at the same part index means the playlist now describes a
        // different part.
        return if (!MediaUtil.areEqual(
                Uri.parse(FileUriResolver.resolve(mediaPlaylist.baseUri, part.url)),
                mediaChunk.dataRequest.uri
            )
        ) {
            2
        } else 1
    }

    fun resolveSegmentPosition(
        previous: CellType?, switchingRenditions: Boolean, playlist: PlaylistSnapshot,
        startOfPlaylistInPeriodUs: Long, playbackPositionUs: Long
    ): Pair<Long, Int> {
        // On the same rendition, a completed whole segment advances via nextChunkIndex() with part
        // -1. A completed part moves to the next part of the same chunk. An unfinished chunk
        // returns its own position.
        if (previous != null && !switchingRenditions) {
            val chunkIndex = previous.chunkIndex
            val partIndex = previous.partIndex
            return if (previous.completed) {
                Pair(
                    if (partIndex == -1) previous.nextChunkIndex() else chunkIndex,
                    if (partIndex != -1) partIndex + 1 else -1
                )
            } else {
                Pair(chunkIndex, partIndex)
            }
        }

        val endOfPlaylistInPeriodUs = playlist.durationUs + startOfPlaylistInPeriodUs
        // A switch aligns to the previous chunk's start time, so the new rendition continues from
        // where the old one was.
        val targetPositionUs = if (previous != null && !forceSeekToLive) previous.startTimeUs else playbackPositionUs

        val segments = playlist.segments
        // For a live playlist, a target at or past its end points just after the last segment,
        // e.g. sequence 100 with 8 segments gives 108 and no part.
        if (!playlist.hasEnd && targetPositionUs >= endOfPlaylistInPeriodUs) {
            return Pair(playlist.mediaSequence + segments.size, -1)
        }

        val positionInPlaylistUs = targetPositionUs - startOfPlaylistInPeriodUs
        val independentSegments = (playlistTracker as PlaylistTrackerImpl).independentSegments

        // The last argument is false only when the tracker reports independent segments and there
        // is a previous chunk.
        val segmentIndex = MediaUtil.floorIndex(
            segments, positionInPlaylistUs, !(independentSegments && previous != null)
        )
        var chunkIndex = segmentIndex + playlist.mediaSequence
        var partIndex = -1

        if (segmentIndex >= 0) {
            val segment = segments[segmentIndex] as PlaylistSegment
            val segmentEndTime = segment.relativeStartUs + segment.durationUs
            val trailingParts = playlist.trailingParts
            // A position past the end of the found segment is looked up among the trailing parts
            // instead.
            val segmentParts = if (positionInPlaylistUs < segmentEndTime) segment.parts else trailingParts

            for (i in segmentParts.indices) {
                val part = segmentParts[i] as PlaylistPart
                // Only the first part ending after the position is considered, and only if
                // independent, e.g. 2 s parts at 5 s pick part 2. Otherwise partIndex stays -1 and
                // the whole segment loads.
                if (positionInPlaylistUs < part.relativeStartUs + part.durationUs) {
                    if (part.independent) {
                        // Trailing parts belong to the segment after the last full one, hence the
                        // extra 1.
                        chunkIndex += if (segmentParts === trailingParts) 1L else 0L
                        partIndex = i
                    }
                    break
                }
            }
        }
        return Pair(chunkIndex, partIndex)
    }

    fun createEncryptionKeyChunk(keyUri: Uri?, selectedTrackIndex: Int): KeyLoadChunk? {
        // Returns null both for a missing URI and for a key already in keyCache, meaning no key
        // load is needed.
        keyUri ?: return null
        val cache = keyCache
        val cachedKey = (cache.e as LinkedHashMap<Uri, ByteArray>).remove(keyUri)
        if (cachedKey != null) {
            // Re-insert so the key becomes the most recently used entry
            (cache.e as LinkedHashMap<Uri, ByteArray>).put(keyUri, cachedKey)
            return null
        }
        val dataSpec = DataSpecRequest(keyUri, 0L, 1, null, Collections.emptyMap<Any, Any>(), 0L, -1L, null, 1, null)
        // The key chunk reads through the separate encryption reader and carries the selected
        // track's format and the current selection reason and data.
        return KeyLoadChunk(
            encryptionDataSource, dataSpec, playlistFormats[selectedTrackIndex],
            trackSelection.selectionReason(), trackSelection.selectionData(), scratchBuffer
        )
    }
}
