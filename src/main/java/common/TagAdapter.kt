package common

import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout

/** The adapter of tags laid out in a flexbox: the tag flexbox's own list adapter. */
typealias TagAdapter = TagFlexBoxLayout.TagListAdapter
