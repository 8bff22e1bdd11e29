/*
 * Shows a dialog for creating or editing a project's name, colour cover and emoji icon. show()
 * stores the callback on the instance and the project in the arguments. onViewCreated reads the
 * project back, fills the fields and wires the emoji and colour pickers, whose callbacks update
 * the icon and color fields. shouldDismissOnCancel then combines those fields with the typed name
 * into a Project and passes it to onConfirm.
 */
package com.valdavo.timelist.module.project

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.facebook.drawee.drawable.RoundedColorDrawable
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseDialogFragment
import com.valdavo.timelist.common.ui.ColorPalette
import com.valdavo.timelist.common.ui.TLColorPickerDialog
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.emoji.EmojiPickerDialog
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.KeyboardUtils
import app.databinding.ProjectAddDialogBinding
import ui.emoji.showEmojiPicker
import app.util.CoverImageLoader
import util.getProjectCoverHex

class ProjectAddDialog : TLBaseDialogFragment() {

  companion object {
    fun show(fm: FragmentManager, project: Project? = null, onConfirm: ((Project?) -> Unit)? = null) {
      ProjectAddDialog().apply {
        this.onConfirm = onConfirm
        arguments = Bundle().also {
          // putParcelable accepts null, so argProject reads null back when a new project is to be
          // created.
          it.putParcelable("project", project)
        }
        show(fm, "project_add")
      }
    }
  }

  /**
   * This is read from the arguments on each access; initArguments copies it once into project.
   */
  private val argProject: Project?
    get() = arguments?.getParcelable("project")

  var onConfirm: ((Project?) -> Unit)? = null
  private lateinit var mBinding: ProjectAddDialogBinding
  private var project: Project? = null
  /**
   * Null or empty means no emoji; applyIcon then shows the emojiIcon view in place of the text.
   */
  private var icon: String? = null
  /**
   * Set by applyColor and written into the cover URI when the project is built.
   */
  private var color: String = ""
  private var cornerRadius: Float = 36f

  private fun initArguments() {
    project = argProject
  }

  /**
   * Keeps the color field and the preview in step; Color.parseColor throws on a string it cannot
   * parse, so callers must pass a valid colour such as "#FF8800".
   */
  private fun applyColor(color: String) {
    this.color = color
    val drawable = RoundedColorDrawable(cornerRadius, Color.parseColor(color))
    mBinding.projectCover.setImageDrawable(drawable)
  }

  private fun applyIcon(icon: String?) {
    this.icon = icon
    if (TextUtils.isEmpty(icon)) mBinding.emojiIcon.visibility = View.VISIBLE else mBinding.emojiIcon.visibility = View.GONE
    mBinding.emojiText.text = icon
  }

  override fun shouldDismissOnCancel(dialog: View?): Boolean {
    val name = mBinding.projectNameEditText.text.toString()
    // An existing project is updated through copy(). With no project, a new one is built from the
    // name, the user's uid, 1 and the chosen colour and icon. The colour is stored as a cover URI from
    // CoverImageLoader.
    val project = this.project?.copy()?.apply {
      this.name = name
      this.cover = CoverImageLoader.buildColorUri(this@ProjectAddDialog.color).toString()
      this.icon = this@ProjectAddDialog.icon
    } ?: Project(
      name,
      UserSession.instance.uid,
      1,
      cover = CoverImageLoader.buildColorUri(color).toString(),
      icon = icon)

    // The assignments above act on the value returned by copy(), and onConfirm receives that value
    // or the newly built Project.
    onConfirm?.invoke(project)

    return super.shouldDismissOnCancel(dialog)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    mBinding = ProjectAddDialogBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This must run before the fields are filled, since everything below reads project.
    initArguments()
    // The radius is loaded before the first applyColor, so the initial cover already uses the
    // resource radius and not the 36f default.
    cornerRadius = resources.getDimension(R.dimen.tl_project_add_cover_radius)
    bindConfirmButton(mBinding.cancelBtn)
    bindCancelButton(mBinding.sureBtn)

    // A new project starts with a random palette colour.
    applyColor(project?.getProjectCoverHex() ?: ColorPalette.randomColor())
    // A null or empty icon shows the emojiIcon view and leaves the text empty.
    applyIcon(project?.icon)

    mBinding.projectNameEditText.setText(project?.name)

    mBinding.emojiPickerBtn.setOnClickListener {
      // The pick and clear callbacks update the views and icon directly rather than through
      // applyIcon; both keep emojiIcon visible exactly when there is no icon.
      EmojiPickerDialog().showEmojiPicker(
          fragmentManager = childFragmentManager,
          pickCallback = { emoji ->
            mBinding.emojiIcon.visibility = View.GONE
            mBinding.emojiText.text = emoji.char
            this.icon = emoji.char
          },
          clearCallback = {
            mBinding.emojiIcon.visibility = View.VISIBLE
            mBinding.emojiText.text = ""
            this.icon = null
          }
      )
    }

    mBinding.projectCoverItem.setOnClickListener {
      // The picker opens at the current colour, and its result goes through applyColor, so the
      // field and the preview change together.
      TLColorPickerDialog().apply {
        selectedColor = this@ProjectAddDialog.color
        onColorSelected = {
          applyColor(it)
        }
      }.show(childFragmentManager, "color_pick")
    }

    // Posting runs the keyboard request after the view has been attached, when it can accept
    // input.
    mBinding.projectNameEditText.post {
      KeyboardUtils.showSoftInput(mBinding.projectNameEditText)
    }
  }
}
