/*
 * Builds FileTreeWalk objects in a chosen order; the suppression lets it call FileTreeWalk's
 * stdlib-internal constructor, and the two shortcuts fix the direction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.files

import java.io.File
import kotlin.io.FileTreeWalk
import kotlin.io.FileWalkDirection

public fun File.walk(direction: FileWalkDirection = FileWalkDirection.TOP_DOWN): FileTreeWalk {
    return FileTreeWalk(this, direction)
}

public fun File.walkBottomUp(): FileTreeWalk = walk(FileWalkDirection.BOTTOM_UP)
public fun File.walkTopDown(): FileTreeWalk = walk(FileWalkDirection.TOP_DOWN)
