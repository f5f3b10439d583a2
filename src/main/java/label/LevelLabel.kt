package label

import android.widget.TextView
import app.text.TextFormatter

/** Shows the business-type label (drama, comic, novel) of [level] on this view, as TextFormatter does. */
fun TextView.setLevelLabel(level: Int) = TextFormatter.setLevelLabel(this, level)
