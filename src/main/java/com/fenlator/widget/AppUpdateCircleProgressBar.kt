package com.fenlator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The round progress mark of the app-update layout; no code drives it, so it is a plain view. */
class AppUpdateCircleProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
