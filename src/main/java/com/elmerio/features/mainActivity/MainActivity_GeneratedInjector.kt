/*
 * Declares the single call through which a MainActivity instance is handed over for field
 * injection.
 */
package com.elmerio.features.mainActivity

/**
 * Implemented by the activity component; fills MainActivity's injected fields.
 */
interface MainActivity_GeneratedInjector {
    fun injectMainActivity(mainActivity: MainActivity)
}
