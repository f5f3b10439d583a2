/*
 * Builds a bottom sheet in code with a title, one radio button per skin and a dynamic-artwork
 * switch, filled from the "selected" and "dynamic_enabled" arguments. Picks and toggles go out
 * through ClickHandler and CheckedChangeHandler, which publish the result. A skin pick also closes
 * the sheet.
 */
package app.tasks

import com.google.android.material.switchmaterial.SwitchMaterial
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SkinPickerSheet : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?,
    ): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        // DreamPoster is the fallback passed to fromKey.
        val selected = ArtworkSkin.fromKey(arguments?.getString("selected"), ArtworkSkin.DreamPoster)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (20 * density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            text = getString(R.string.artwork_skin_picker_title)
            textSize = 20f
            setPadding(0, 0, 0, (12 * density).toInt())
        })
        // The buttons sit directly in the LinearLayout rather than a RadioGroup, so nothing
        // unchecks the others. A pick takes effect through the click handler, which also dismisses
        // the sheet.
        ArtworkSkin.entries.forEach { skin ->
            root.addView(RadioButton(context).apply {
                id = View.generateViewId()
                isChecked = skin == selected
                minHeight = (64 * density).toInt()
                text = getString(R.string.artwork_skin_option, getString(skin.nameRes), getString(skin.summaryRes))
                textSize = 15f
                setOnClickListener(ClickHandler(this@SkinPickerSheet, SKIN_OPTION, skin))
            })
        }
        root.addView(SwitchMaterial(context).apply {
            minHeight = (56 * density).toInt()
            text = getString(R.string.artwork_dynamic_enabled)
            // With no arguments or no stored value, the switch starts on.
            isChecked = arguments?.getBoolean("dynamic_enabled", true) ?: true
            setOnCheckedChangeListener(CheckedChangeHandler(this@SkinPickerSheet, SKIN_DYNAMIC_TOGGLE))
        })
        return root
    }

    /**
     * Both constants are 0 because each goes to a different handler class with its own numbering.
     * They match ClickHandler's SKIN_OPTION and CheckedChangeHandler's SKIN_DYNAMIC_TOGGLE.
     */
    private companion object {
        private const val SKIN_OPTION = 0
        private const val SKIN_DYNAMIC_TOGGLE = 0
    }
}
