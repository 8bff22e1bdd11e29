/*
 * Dialog that either creates a tag or edits the one in editTag. If editTag is set before the
 * dialog is created, onCreate copies its name and uppercased color into name and color, and
 * onViewCreated shows them in the field and color selector. Confirming reads the name and rejects
 * an empty one with a toast. Otherwise it renames editTag and sends it to updateListener, or
 * builds a new Tag and sends it to addListener, then dismisses. The listeners and editTag are
 * plain properties that callers must set before the dialog is shown.
 */
package com.valdavo.timelist.module.task.tag

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TaskTagAddDialogBinding
import com.valdavo.timelist.base.TLBaseDialogFragment
import com.valdavo.timelist.common.ui.colorselector.ColorSelectorLayout
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.utilities.KeyboardUtils
import com.valdavo.timelist.common.ui.ColorPalette
import com.valdavo.timelist.user.UserSession
import java.util.Locale

class TagAddDialog : TLBaseDialogFragment() {
    private lateinit var binding: TaskTagAddDialogBinding
    var name: String = ""
    var color: String? = ""
    var editTag: Tag? = null
    var addListener: TagAddListener? = null
    var updateListener: TagUpdateListener? = null

    interface TagAddListener {
        fun onTagAdd(tag: Tag)
    }

    interface TagUpdateListener {
        fun onTagUpdate(tag: Tag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so binding is already inflated.
        KeyboardUtils.showSoftInput(binding.tagNameEdit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // editTag is read only here, so setting it after onCreate does not change the initial name
        // or color.
        if (editTag != null) {
            name = editTag?.name ?: ""
            // For example "#ff00aa" becomes "#FF00AA", the form later passed to setSelectedColor.
            color = editTag?.color?.uppercase(Locale.getDefault()) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TaskTagAddDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.colorSelectorLayout.setColorItems(ColorPalette.getColors())
        binding.colorSelectorLayout.setOnColorSelectorListener(object : ColorSelectorLayout.OnColorSelectorListener {
            override fun onColorSelected(color: String?) {
                // A null selection is ignored and keeps the previous color.
                if (color == null) {
                    return
                }
                this@TagAddDialog.color = color
                // In edit mode the tag object itself takes the new color at once, before the
                // confirm button is pressed.
                editTag?.let {
                    it.color = color
                }
            }

        })

        binding.sureBtn.setOnClickListener {
            name = binding.tagNameEdit.text.toString()

            // isEmpty is true only for zero-length text, so a name of spaces is accepted.
            if (TextUtils.isEmpty(name)) {
                showToast("标签名不能为空")
                return@setOnClickListener
            }

            val tag = editTag
            if (tag != null) {
                tag.name = name
                updateListener?.onTagUpdate(tag)
                dismiss()

            } else {
                addListener?.onTagAdd(
                    Tag(
                        name,
                        color ?: "#00000000",
                        UserSession.getInstance().uid
                    )
                )
                binding.tagNameEdit.setText("")
                dismiss()
            }
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        // Fills the views from the values set in onCreate.
        binding.tagNameEdit.setText(name)
        binding.colorSelectorLayout.setSelectedColor(color)
    }
}
