/*
 * Reads the application's locale and sets it as the JVM default. It then returns a new context
 * built from a copy of the wrapped context's configuration, with that locale applied.
 */
package com.vallato.framework.app

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Gives a context whose resources use the application's chosen locale
 * (FrameworkApplication.getLocale()).
 */
class AppContextWrapper(private val context: Context) {

    fun wrap(): Context {
        val locale = FrameworkApplication.get().getLocale()
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
