/*
 * Wires a toolbar's two title icons. The left icon toggles a bound drawer from the start edge, and
 * the right icon invokes a stored callback. Construction resets both icons, sets the title and
 * registers the instance as both listeners, so creating it changes the toolbar immediately.
 */
package app.tasklist

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.valdavo.timelist.common.ui.TLToolBarLayout

// ==================== 1. ToolbarController 工具栏控制器 ====================

class ToolbarController(
	private val toolbar: TLToolBarLayout
) : TLToolBarLayout.OnTitleLeftClickListener,
	TLToolBarLayout.OnTitleRightClickListener {

	private var onLeftClick: (() -> Unit)? = null
	private var drawerLayout: DrawerLayout? = null

	init {
		toolbar.resetLeftIcon()
		toolbar.resetRightIcon()
		toolbar.setTitle("收集箱")
		toolbar.toolbarTitleLeftListener = this
		toolbar.toolbarTitleRightListener = this
	}

	fun getDrawerLayout(): DrawerLayout? {
		return drawerLayout
	}

	fun getOnLeftIconClickListener(): (() -> Unit)? {
		return onLeftClick
	}

	fun bindDrawerLayout(drawerLayout: DrawerLayout?) {
		this.drawerLayout = drawerLayout
	}

	fun setOnLeftIconClickListener(callback: (() -> Unit)?) {
		this.onLeftClick = callback
	}

	/**
	 * Fires the callback stored by setOnLeftIconClickListener, and does nothing if none is set.
	 */
	override fun onRightClick() {
		onLeftClick?.invoke()
	}

	/**
	 * With no drawer bound, both branches do nothing.
	 */
	override fun onLeftClick() {
		if (drawerLayout?.isDrawerOpen(Gravity.START) == true) {
			drawerLayout?.closeDrawer(Gravity.START)
		} else {
			drawerLayout?.openDrawer(Gravity.START)
		}
	}
}
