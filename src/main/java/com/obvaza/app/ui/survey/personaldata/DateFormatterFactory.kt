package com.obvaza.app.ui.survey.personaldata

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Factory that creates date formatters using the default locale.
 */
private class DateFormatterFactory : () -> SimpleDateFormat {
    /**
     * Each call builds a new formatter, because SimpleDateFormat instances are not thread-safe to
     * share.
     */
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    companion object {
        val instance = DateFormatterFactory()
    }
}
