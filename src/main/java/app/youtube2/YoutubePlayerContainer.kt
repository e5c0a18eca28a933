/*
 * Wraps a player view that spans the full width and has a fixed height taken from the screen size.
 */
package app.youtube2

import android.content.Context
import android.widget.FrameLayout

import viewutils.ViewUtils
import app.core2.getScreenSize
import app.core2.LayoutSize

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YoutubePlayerContainer(context: Context) : FrameLayout(context) {
    internal val ytpv = YouTubePlayerView(context)

    init {
        // Divides the second value of getScreenSize() by 2.25 and truncates, so 2000 gives 888 px.
        val height = (getScreenSize().second.toDouble() / 2.25).toInt()
        ytpv.layoutParams = ViewUtils.frameParams(LayoutSize.FILL, LayoutSize.NONE, height = height)
        addView(ytpv)
    }
}
