package com.fenlator.widget.wav

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The sound-wave mark beside a feed episode that plays; no code drives it, so it is a plain view. */
class VoiceWaveView(context: Context, attrs: AttributeSet?) : View(context, attrs)
