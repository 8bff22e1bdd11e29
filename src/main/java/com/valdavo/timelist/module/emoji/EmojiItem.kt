/*
 * Models one emoji with its list index, character, name, category and subgroup, plus mutable
 * selection and title; createHeader builds a header row with empty fields, selected set to true
 * and the given title.
 */
package com.valdavo.timelist.module.emoji

class EmojiItem(
  var index: Int,
  var char: String,
  var name: String,
  var category: String,
  var subgroup: String
) {
  var selected = false
  var title: String? = null

  override fun toString(): String {
    return "EmojiItem(index=$index, char='$char', name='$name', category='$category', subgroup='$subgroup')"
  }

  companion object {
    fun createHeader(title: String) = EmojiItem(0, "", "", "", "")
      .also {
        it.selected = true
        it.title = title
      }
  }
}
