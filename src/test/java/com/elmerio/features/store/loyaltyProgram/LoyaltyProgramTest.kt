package com.elmerio.features.store.loyaltyProgram

import app.loyalty.LoyaltyAdapter
import app.settings.views.SettingsViewHolder
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.accountList
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loyalty program, opened from the points on the account tab's header. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyProgramTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun thePointsOnTheAccountHeaderOpenTheProgramsWaysToEarn() {
        app.openStore()
        app.logIn()
        app.openStore()
        val list = app.accountList()
        app.row({ list }, 0)
        (list.findViewHolderForAdapterPosition(0) as SettingsViewHolder).binding.phoneText.performClick()
        val loyalty = app.waitForFragment(LoyaltyProgramFragment::class.java)!!
        val ways = app.waitFor({ !it.isNullOrEmpty() }) {
            (loyalty.binding?.itemsList?.adapter as LoyaltyAdapter?)?.loyaltyProgram?.points?.map { it.name }
        }
        assertEquals(app.server.loyalty.getAsJsonArray("ways").map { it.asJsonObject.get("name").asString }, ways)
    }
}
