/*
 * A bottom-anchored, full-width dialog that lists emoji in an eight-column grid. loadEmojis builds
 * the list each time the view is created. That one list feeds the adapter, the span lookup and the
 * random button, so positions agree across all three. Choosing an emoji, or the random button,
 * goes through pick: the pick callback runs, then the dialog dismisses. The clear button runs the
 * clear callback and dismisses, and the close button only dismisses.
 */
package com.valdavo.timelist.module.emoji

import android.icu.lang.UCharacter
import android.icu.lang.UProperty
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.EmojiPickDialogBinding
import com.valdavo.timelist.base.TLBaseDialogFragment
import ui.emoji.EmojiAdapter
import ui.emoji.EmojiSelectListener

/**
 * 表情选择: every emoji the platform's Unicode data shows in emoji style, under one title per
 * Unicode block. A pick (or the random button) hands the emoji to the pick callback and closes.
 */
class EmojiPickerDialog : TLBaseDialogFragment() {

    private lateinit var binding: EmojiPickDialogBinding
    private var pickCallback: ((EmojiItem) -> Unit)? = null
    private var clearCallback: (() -> Unit)? = null

    fun setOnPickCallback(callback: (EmojiItem) -> Unit) {
        pickCallback = callback
    }

    fun setOnClearCallback(callback: () -> Unit) {
        clearCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the base dialog reads width and gravity while setting up the
        // window.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        gravity = Gravity.BOTTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmojiPickDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = loadEmojis()
        val adapter = EmojiAdapter(context)
        // A null item from the adapter is ignored.
        adapter.listener = EmojiSelectListener { item -> item?.let(::pick) }
        adapter.setItemsAndNotify(items)
        binding.emojiList.layoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A title row takes the whole line.
                override fun getSpanSize(position: Int) = if (items[position].selected) SPAN_COUNT else 1
            }
        }
        binding.emojiList.adapter = adapter
        binding.closeBtn.setOnClickListener { dismiss() }
        binding.clearEmojiBtn.setOnClickListener {
            clearCallback?.invoke()
            dismiss()
        }
        binding.randomBtn.setOnClickListener {
            // Only entries whose selected is false are candidates; a true flag is what the span
            // lookup treats as a full-width title. With an empty list, as before Android 9, the
            // button does nothing.
            items.filter { !it.selected }.randomOrNull()?.let(::pick)
        }
    }

    private fun pick(item: EmojiItem) {
        pickCallback?.invoke(item)
        dismiss()
    }

    companion object {
        const val SPAN_COUNT = 8

        /**
         * Code points with Emoji_Presentation that are no emoji component (skin tones, regional
         * indicators), read from the platform's ICU; empty before Android 9, which lacks that data.
         */
        fun loadEmojis(): ArrayList<EmojiItem> {
            val items = ArrayList<EmojiItem>()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return items
            var block: UCharacter.UnicodeBlock? = null
            // Code points are visited in ascending order, so a block's members come together. Its
            // title is therefore added once, right before its first emoji.
            for (cp in 0x2000..0x1FAFF) {
                if (!UCharacter.hasBinaryProperty(cp, UProperty.EMOJI_PRESENTATION) ||
                    UCharacter.hasBinaryProperty(cp, UProperty.EMOJI_COMPONENT)) continue
                val cpBlock = UCharacter.UnicodeBlock.of(cp)
                // Turns the block name into a title: EMOTICONS becomes Emoticons, and
                // MISCELLANEOUS_SYMBOLS becomes Miscellaneous symbols.
                val category = cpBlock.toString().replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
                if (cpBlock != block) {
                    block = cpBlock
                    items.add(EmojiItem.createHeader(category))
                }
                // The id is the list size before the add, so it equals the entry's position: a
                // title at 0 puts that block's first emoji at 1. A code point with no name gets an
                // empty name.
                items.add(EmojiItem(items.size, String(Character.toChars(cp)), UCharacter.getName(cp) ?: "", category, ""))
            }
            return items
        }
    }
}
