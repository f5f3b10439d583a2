package formatting

import com.blankj.utilcode.util.ConvertUtils

/** Byte counts as the storage summaries show them ("1.50MB"). */
object ByteFormatter {
    fun format(bytes: Long): String = ConvertUtils.byte2FitMemorySize(bytes)
}
