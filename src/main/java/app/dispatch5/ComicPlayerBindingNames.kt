package app.dispatch5

import android.widget.LinearLayout
import android.widget.SeekBar
import com.fenlator.databinding.FragmentComicPlayerBinding

/*
 * The reader layout's views under the letters that TaskRunnable2's layout task reads (the
 * binding's fields in id order: o is the page seek bar, q the preview row above it).
 */
internal val FragmentComicPlayerBinding.o: SeekBar get() = progressBar
internal val FragmentComicPlayerBinding.q: LinearLayout get() = topLayout
