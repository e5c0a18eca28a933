/*
 * Full-screen video screen whose whole content is one YoutubeFullScreenView, built once in
 * onCreate from the launching intent.
 */
package com.elmerio.features.store.homePage.sections.youtube

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.youtube2.YoutubeFullScreenView

/** Plays the video whose id arrives as the "videoId" extra in a full-screen player. */
class YoutubeFullScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id, so the view is always built.
        setContentView(YoutubeFullScreenView(this, intent.getStringExtra("videoId") ?: ""))
    }
}
