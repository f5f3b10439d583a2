/*
 * Handles two click actions for the novel reader, chosen by actionKind. Kind 0 builds a settings
 * dialog in code: three labelled seek bars for font size, line spacing and brightness, a row of
 * page mode buttons, a row of color preset buttons, four check boxes and a preview button. Every
 * listener in the dialog shares one Ref that holds the settings being edited. Any other kind marks
 * the guide as shown, then starts a chapter list load on the view model when none is running and a
 * book id is set.
 */
package com.fenlator.mvc.novel.player

import android.app.AlertDialog
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.fenlator.mvc.comic.player.ChapterCacheDialogListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ReaderSettingsClickListener(
    private val fragment: NovelPlayerFragment,
    private val actionKind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionKind) {
            0 -> {
                // One mutable holder is shared by every listener built below, so each reads
                // settingsRef.element when it fires instead of a snapshot taken when the dialog
                // opened; it starts from the view model's current settings.
                val settingsRef = Ref.ObjectRef<NovelReaderSettings>()
                settingsRef.element = fragment.viewModel.state.value.settings
                lateinit var btnPreview: TextView

                // The preset list is read once, both to build the color row and to pass to every
                // listener, so a button's index always matches its position in this list.
                val options = ReaderColorPresets.presets
                // The neutral button goes to ChapterCacheDialogListener kind 1, and the negative
                // button to DialogButtonClickListener kind 0, which applies default
                // NovelReaderSettings and dismisses. The positive button has no listener, so with
                // standard AlertDialog behavior it only closes the dialog.
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(2131953473)
                    .setView(
                        LinearLayout(fragment.requireContext()).apply {
                            orientation = LinearLayout.VERTICAL
                            // Padding is given in dp and converted with dpToPx, so spacing scales
                            // with screen density.
                            setPadding(
                                fragment.dpToPx(24),
                                fragment.dpToPx(10),
                                fragment.dpToPx(24),
                                fragment.dpToPx(4),
                            )

                            // All five headers exist before any control is added, because every
                            // seek bar, button and check box listener receives the three value
                            // headers when it is constructed.
                            val fontSizeValue = fragment.createSectionHeader(
                                fragment.getString(
                                    2131953463,
                                    settingsRef.element.fontSizeSp.toInt(),
                                ),
                            )
                            val lineSpacingValue = fragment.createSectionHeader(
                                fragment.getString(
                                    2131953464,
                                    (settingsRef.element.lineSpacingMultiplier * 100).toInt(),
                                ),
                            )
                            // A negative stored brightness is shown as 127, near the middle of the
                            // 0 to 255 bar, matching the bar's starting progress below.
                            val brightnessValue = fragment.createSectionHeader(
                                fragment.getString(
                                    2131953462,
                                    if (settingsRef.element.brightness < 0) 127 else settingsRef.element.brightness,
                                ),
                            )
                            val pageModeTitle = fragment.createSectionHeader(fragment.getString(2131953465))
                            val colorPresetTitle = fragment.createSectionHeader(fragment.getString(2131953461))
                            // Both lists start empty and are filled as the page mode and color
                            // buttons are created further down. Listeners hold these same list
                            // objects, so they contain every button by the time the dialog is
                            // shown.
                            val pageModeButtons = ArrayList<View>()
                            val colorPresets = ArrayList<View>()

                            addView(fontSizeValue)
                            addView(
                                SeekBar(fragment.requireContext()).apply {
                                    max = 16
                                    // Progress is font size minus 14, clamped to 0..16, so
                                    // positions 0..16 line up with 14..30 sp. For example, 18 sp
                                    // gives progress 4, and 10 sp clamps to 0.
                                    progress = (settingsRef.element.fontSizeSp.toInt() - 14).coerceIn(0, max)
                                    setOnSeekBarChangeListener(
                                        FontSizeSeekBarListener(
                                            settingsRef,
                                            fragment,
                                            fontSizeValue,
                                            lineSpacingValue,
                                            brightnessValue,
                                            pageModeButtons,
                                            colorPresets,
                                            options,
                                        ),
                                    )
                                },
                                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
                            )

                            addView(lineSpacingValue)
                            addView(
                                SeekBar(fragment.requireContext()).apply {
                                    max = 10
                                    // Progress is the spacing percent minus 120, integer-divided
                                    // by 10, then clamped to 0..10. A multiplier of 1.5 gives 150,
                                    // then 30, then 3, while 1.0 gives -20, then -2, and clamps to
                                    // 0.
                                    progress = (((settingsRef.element.lineSpacingMultiplier * 100).toInt() - 120) / 10)
                                        .coerceIn(0, max)
                                    // This bar gets FontSizeSeekListener, a different class from
                                    // the FontSizeSeekBarListener on the font size bar, built with
                                    // the same arguments.
                                    setOnSeekBarChangeListener(
                                        FontSizeSeekListener(
                                            settingsRef,
                                            fragment,
                                            fontSizeValue,
                                            lineSpacingValue,
                                            brightnessValue,
                                            pageModeButtons,
                                            colorPresets,
                                            options,
                                        ),
                                    )
                                },
                                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
                            )

                            addView(brightnessValue)
                            addView(
                                SeekBar(fragment.requireContext()).apply {
                                    max = 255
                                    // The same 127 fallback as the header, so a negative stored
                                    // brightness starts the bar near the middle.
                                    progress = if (settingsRef.element.brightness < 0) 127 else settingsRef.element.brightness
                                    setOnSeekBarChangeListener(
                                        BrightnessSeekListener(
                                            settingsRef,
                                            fragment,
                                            fontSizeValue,
                                            lineSpacingValue,
                                            brightnessValue,
                                            pageModeButtons,
                                            colorPresets,
                                            options,
                                        ),
                                    )
                                },
                                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
                            )

                            addView(pageModeTitle)
                            addView(
                                LinearLayout(fragment.requireContext()).apply {
                                    orientation = LinearLayout.HORIZONTAL
                                    gravity = Gravity.CENTER
                                    // Each pair links a PageMode to the string resource for its
                                    // label; zero width with weight 1 splits the row equally
                                    // between the buttons.
                                    listOf(
                                        PageMode.VERTICAL_SCROLL to 2131953467,
                                        PageMode.HORIZONTAL_PAGE to 2131953466,
                                    ).forEach { (mode, label) ->
                                        addView(
                                            TextView(fragment.requireContext()).apply {
                                                // The mode is kept as the view's tag, so code
                                                // holding pageModeButtons can tell which button
                                                // belongs to which mode.
                                                tag = mode
                                                text = fragment.getString(label)
                                                gravity = Gravity.CENTER
                                                textSize = 14f
                                                // Only the button whose mode equals the current page
                                                // mode gets the selected background and the color
                                                // resource; the other uses the fragment's text
                                                // color.
                                                background = fragment.createSelectorBackground(mode == settingsRef.element.pageMode)
                                                setTextColor(
                                                    if (mode == settingsRef.element.pageMode) {
                                                        ContextCompat.getColor(fragment.requireContext(), 2131100834)
                                                    } else {
                                                        fragment.getTextColor()
                                                    },
                                                )
                                                setOnClickListener(
                                                    PresetClickListener(
                                                        settingsRef,
                                                        mode,
                                                        fragment,
                                                        fontSizeValue,
                                                        lineSpacingValue,
                                                        brightnessValue,
                                                        pageModeButtons,
                                                        colorPresets,
                                                        options,
                                                    ),
                                                )
                                                // Each button joins the shared list after its own
                                                // listener is set, so the list ends with both
                                                // buttons in row order.
                                                pageModeButtons += this
                                            },
                                            LinearLayout.LayoutParams(0, fragment.dpToPx(42), 1f).apply {
                                                marginStart = fragment.dpToPx(4)
                                                marginEnd = fragment.dpToPx(4)
                                            },
                                        )
                                    }
                                },
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                ).apply {
                                    topMargin = fragment.dpToPx(6)
                                },
                            )

                            addView(colorPresetTitle)
                            addView(
                                LinearLayout(fragment.requireContext()).apply {
                                    orientation = LinearLayout.HORIZONTAL
                                    gravity = Gravity.CENTER
                                    // One button per preset, drawn in that preset's own text and
                                    // background colors; the one whose index equals colorPosition
                                    // gets the chosen state from createChoiceBackground.
                                    options.forEachIndexed { index, option ->
                                        addView(
                                            TextView(fragment.requireContext()).apply {
                                                text = fragment.getString(option.nameRes)
                                                gravity = Gravity.CENTER
                                                textSize = 13f
                                                setTextColor(option.textColor)
                                                background = fragment.createChoiceBackground(
                                                    option.backgroundColor,
                                                    index == settingsRef.element.colorPosition,
                                                )
                                                // The index is passed so the copied settings record
                                                // colorPosition for this button.
                                                setOnClickListener(
                                                    FontOptionClickListener(
                                                        settingsRef,
                                                        option,
                                                        index,
                                                        fragment,
                                                        fontSizeValue,
                                                        lineSpacingValue,
                                                        brightnessValue,
                                                        pageModeButtons,
                                                        colorPresets,
                                                        options,
                                                    ),
                                                )
                                                colorPresets += this
                                            },
                                            LinearLayout.LayoutParams(0, fragment.dpToPx(42), 1f).apply {
                                                marginStart = fragment.dpToPx(4)
                                                marginEnd = fragment.dpToPx(4)
                                            },
                                        )
                                    }
                                },
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                ).apply {
                                    topMargin = fragment.dpToPx(6)
                                },
                            )

                            // Each check box gets a literal label, its current value and a lambda
                            // that, given the checked state, copies settingsRef.element as it is
                            // at that moment with only its own flag changed, so toggling one box
                            // keeps the latest values of everything else.
                            NovelPlayerFragment.addFilterCheckBox(
                                this, fragment, settingsRef, fontSizeValue, lineSpacingValue, brightnessValue, pageModeButtons, colorPresets, options,
                                "\u5c4f\u5e55\u5e38\u4eae", settingsRef.element.keepScreenOn,
                            ) { checked -> settingsRef.element.copy(keepScreenOn = checked) }
                            NovelPlayerFragment.addFilterCheckBox(
                                this, fragment, settingsRef, fontSizeValue, lineSpacingValue, brightnessValue, pageModeButtons, colorPresets, options,
                                "\u9690\u85cf\u72b6\u6001\u680f", settingsRef.element.hideStatusBar,
                            ) { checked -> settingsRef.element.copy(hideStatusBar = checked) }
                            NovelPlayerFragment.addFilterCheckBox(
                                this, fragment, settingsRef, fontSizeValue, lineSpacingValue, brightnessValue, pageModeButtons, colorPresets, options,
                                "\u663e\u793a\u7ae0\u8282\u6d6e\u5c42", settingsRef.element.showChapterTitleIndicator,
                            ) { checked -> settingsRef.element.copy(showChapterTitleIndicator = checked) }
                            NovelPlayerFragment.addFilterCheckBox(
                                this, fragment, settingsRef, fontSizeValue, lineSpacingValue, brightnessValue, pageModeButtons, colorPresets, options,
                                "\u663e\u793a\u9605\u8bfb\u8fdb\u5ea6", settingsRef.element.showReadingProgressIndicator,
                            ) { checked -> settingsRef.element.copy(showReadingProgressIndicator = checked) }

                            // The preview button uses the unselected background and sends its
                            // click to ReaderClickListener kind 1.
                            btnPreview = TextView(fragment.requireContext()).apply {
                                text = fragment.getString(2131953035)
                                gravity = Gravity.CENTER
                                textSize = 14f
                                setTextColor(fragment.getTextColor())
                                background = fragment.createSelectorBackground(false)
                                setOnClickListener(ReaderClickListener(fragment, 1))
                            }
                            addView(
                                btnPreview,
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    fragment.dpToPx(42),
                                ).apply {
                                    topMargin = fragment.dpToPx(8)
                                },
                            )
                        },
                    )
                    .setNeutralButton(2131953034, ChapterCacheDialogListener(fragment, 1))
                    .setNegativeButton(2131953472, DialogButtonClickListener(0, fragment))
                    .setPositiveButton(2131951979, null)
                    .show()
            }

            else -> {
                // Set before the checks, so the guide counts as shown even when no load starts.
                fragment.hasShownGuide = true
                val viewModel = fragment.viewModel
                // The job is stored on the view model: a finished or cancelled job fails isActive
                // and may be replaced, while a running one blocks repeated clicks from starting
                // parallel loads.
                val job = viewModel.job
                // Start loading only when no load is running and a book is known
                if (job == null || !job.isActive) {
                    val value = viewModel._uiState.value
                    if (value.businessId > 0L) {
                        // The load runs in viewModelScope, so it ends with the view model, and its
                        // chapter id and index come from the state read just above rather than
                        // from the fragment.
                        viewModel.job = viewModel.viewModelScope.launch { viewModel.fetchChapterList(value.currentChapterId, value.currentChapterIndex) }
                    }
                }
            }
        }
    }
}
