package com.obvaza.app.ui.survey

/**
 * Declares no members.
 */
interface RadioButtonAnswerListener
