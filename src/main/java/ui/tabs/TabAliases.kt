/*
 * Three aliases over Material TabLayout types; TabItem and TabEntry both name TabLayout.Tab.
 */
package ui.tabs

import com.google.android.material.tabs.TabLayout

// The tab listener names the ui.tabs listeners use: Material's TabLayout listener and tab.
typealias TabSelectionListener = TabLayout.OnTabSelectedListener
typealias TabItem = TabLayout.Tab
typealias TabEntry = TabLayout.Tab
