/*
 * Image identified only by a resource id, keeping Image's default size and sample values.
 */
package app.drawable

internal class ResourceImage(
    val resId: Int
) : Image()
