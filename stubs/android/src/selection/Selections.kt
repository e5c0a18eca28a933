package selection

import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter

/** Stand-ins for ExoPlayer's track selections, whose adaptive constructor and checkpoints are not public. */
interface SelectionFactory

interface TrackSelection

typealias TrackDefinition = ExoTrackSelection.Definition

class FixedSelection(@JvmField val track: Int, @JvmField val type: Int, @JvmField val group: TrackGroup) : TrackSelection

class AdaptiveSelection(
  @JvmField val group: TrackGroup,
  @JvmField val tracks: IntArray,
  @JvmField val type: Int,
  @JvmField val bandwidthMeter: BandwidthMeter,
  @JvmField val minDurationForQualityIncreaseMs: Long,
  @JvmField val maxDurationForQualityDecreaseMs: Long,
  @JvmField val minDurationToRetainAfterDiscardMs: Long,
  @JvmField val checkpoints: List<Long>,
) : TrackSelection {
  /**
   * ExoPlayer's getAdaptationCheckpoints goes on to add checkpoints from each group's sorted track
   * bitrates; this stub stops after the first one.
   */
  companion object {
    /** One list per definition, starting with the all-zero checkpoint for each adaptive group. */
    @JvmStatic
    fun adaptationCheckpoints(definitions: Array<TrackDefinition?>): List<List<Long>> =
      definitions.map { if (it != null && it.tracks.size > 1) listOf(0L) else emptyList() }
  }
}
