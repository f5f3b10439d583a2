/*
 * Builds a centered dialog from a MessageDialogBuilder. The constructor copies the builder's
 * settings and sets the common center layout. initView then shows or hides the title, message,
 * close icon, custom content and up to two buttons, depending on what the builder holds. Custom
 * content is inflated by reflection from a ViewBinding class and handed to the builder's
 * initializer. A button click goes to the builder's callback with index 0 or 1; when no callback
 * is set and dismissOnClick is true, the click dismisses the dialog instead.
 */
package app.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import top.wangchenyan.common.R
import top.wangchenyan.common.databinding.CommonDialogCenterBinding
import kotlin.reflect.KClass

class MessageDialog(
    builder: MessageDialogBuilder
) : CenteredDialog(builder.context, R.style.BaseDialogStyle) {
    /**
     * Only the first two entries are used, as the left and right button labels; a null list hides
     * both buttons.
     */
    private val messages: List<CharSequence>? = builder.buttonTexts
    private val listener: Function2<MessageDialog, Int, Unit>? = builder.bindingCallback
    private val contentBindingClass: KClass<out ViewBinding>? = builder.bindingClass
    /**
     * Set by initView when a binding class is given; otherwise it stays null.
     */
    var contentBinding: ViewBinding? = null
    private val dismissOnClick: Boolean = builder.dismissOnClick

    init {
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.cancelOnTouchOutside)
        setOnDismissListener(null)

        // The layout must be set before initView, which looks up rootContainer inside it.
        setContentView(R.layout.common_dialog_center)
        this.initView(builder)
    }

    private fun initView(builder: MessageDialogBuilder) {
        val binding = CommonDialogCenterBinding.bind(findViewById(R.id.rootContainer))

        binding.run {
            // A null or empty title hides the title view.
            if (null != builder.title && builder.title!!.isNotEmpty()) {
                tvTitle.run {
                    visibility = View.VISIBLE
                    text = builder.title
                    // The cast requires tvTitle's parent to be a FrameLayout; any other parent
                    // type throws ClassCastException.
                    val p = layoutParams as FrameLayout.LayoutParams
                    p.gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams = p
                }
            } else {
                tvTitle.visibility = View.GONE
            }

            if (null != builder.message && builder.message!!.isNotEmpty()) {
                tvMessage.run {
                    visibility = View.VISIBLE
                    text = builder.message
                    // When messageCenter is false, the text aligns to the start, which follows the
                    // layout direction.
                    gravity = if (builder.messageCenter) Gravity.CENTER_HORIZONTAL else Gravity.START
                }
            } else {
                tvMessage.visibility = View.GONE
            }

            // 弹窗关闭
            if (builder.showClose) {
                imgvClose.run {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // 关闭
                        this@MessageDialog.dismiss()
                    }
                }
            } else {
                imgvClose.visibility = View.GONE
            }

            // contentBinding
            if (contentBindingClass != null) {
                llMessageContainer.run {
                    visibility = View.VISIBLE
                    // Clearing first ensures the container holds only the newly inflated content.
                    removeAllViews()

                    // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with
                    // attachToParent set to true, so the content is added to llMessageContainer. A
                    // class without that method makes getMethod throw NoSuchMethodException. If
                    // bindingListener is set, the result is passed to it right after.
                    contentBinding = contentBindingClass.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                    ).invoke(null, LayoutInflater.from(builder.context), this, true) as ViewBinding?

                    builder.bindingListener?.initialize(
                        this@MessageDialog,
                        contentBinding!!
                    )
                }
            } else {
                llMessageContainer.visibility = View.GONE
            }

            // firstOrNull returns null for an empty list, so an empty list or an empty first label
            // hides the left button.
            val msg1 = messages?.firstOrNull()
            if (msg1?.isNotEmpty() == true) {
                btnLeft.run {
                    visibility = View.VISIBLE
                    text = msg1
                    setOnClickListener {
                        // The callback receives the button's index, 0 for this one.
                        // With a callback set, the dialog is not dismissed automatically.
                        if (listener != null) listener.invoke(this@MessageDialog, 0)
                        else if (dismissOnClick) dismiss()
                    }
                }
            } else {
                btnLeft.visibility = View.GONE
            }

            // getOrNull(1) copes with lists shorter than two; entries after the second are
            // ignored.
            val msg2 = messages?.getOrNull(1)
            if (msg2?.isNotEmpty() == true) {
                btnRight.run {
                    visibility = View.VISIBLE
                    // Same value as msg2, read again from the list.
                    text = messages!![1]
                    setOnClickListener {
                        // Same callback as the left button, with index 1.
                        if (listener != null) listener.invoke(this@MessageDialog, 1)
                        else if (dismissOnClick) dismiss()
                    }
                }
            } else {
                btnRight.visibility = View.GONE
            }

        }

    }
}
