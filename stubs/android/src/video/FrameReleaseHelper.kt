package video

/**
 * Stands in for ExoPlayer's video frame release helper (its timing fields are not public).
 */
class FrameReleaseHelper {
    var refreshIntervalNs = 0L
    var vsyncOffsetNs = 0L
}
