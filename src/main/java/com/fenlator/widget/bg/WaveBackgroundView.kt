package com.fenlator.widget.bg

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The wave behind the "Mine" header; no code drives it, so it is a plain view. */
class WaveBackgroundView(context: Context, attrs: AttributeSet?) : View(context, attrs)
