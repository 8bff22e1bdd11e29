/*
 * Single-method callback that runs an action with no arguments and no result.
 */
package app.tasklist

// ==================== 回调接口 ====================

interface ActionCallback {
	fun run()
}
