/*
 * A frame layout that inflates view_maintenance without attaching it, adds it as a child itself
 * and binds it; the app data, language words and setting fields are lateinit and throw if read
 * before they are injected.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elmerio.aloyayri.R
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import databinding.MaintenanceBinding
import javax.inject.Inject
import app.search.HiltFrameLayout

class MaintenanceView(context: Context, attrs: AttributeSet?) :
    HiltFrameLayout(context, attrs, 4) {

    internal val binding: MaintenanceBinding =
        MaintenanceBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_maintenance, this, false).apply {
            addView(this)
        })

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appSetting: AppSetting

    companion object {
        const val defaultFlag = 0
    }
}
