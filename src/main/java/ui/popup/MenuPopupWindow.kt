/*
 * Builds a transparent, wrap-content popup whose content is a padded vertical LinearLayout.
 * addItem inflates an icon-and-title row into that layout and returns the popup, so calls can be
 * chained. Clicking a row runs its callback first and then dismisses the popup. The popup listens
 * to its own dismissal. When it is shown or dismissed inside an Activity, it sets the window alpha
 * back to 1 and clears the dim-behind flag. init calls createContentLayout before a subclass's own
 * fields are set, so an override must not rely on them.
 */
package ui.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.valdavo.timelist.common.AppResources

/**
 * MenuPopupWindow
 * 由图标和标题组成条目的弹出菜单，点击条目后回调并关闭菜单
 */
open class MenuPopupWindow(private val context: Context?) : PopupWindow(context), PopupWindow.OnDismissListener {

    private var overlayView: View? = null

    init {
        // 初始化菜单基础布局
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 监听菜单消失
        setOnDismissListener(this)

        // 设置点击空白处消失
        isOutsideTouchable = true

        // 创建菜单布局
        val contentView = createContentLayout()
        // addItem casts contentView to ViewGroup, so an override of createContentLayout must
        // return a ViewGroup.
        setContentView(contentView)
    }

    /**
     * 设置菜单条目
     * @param iconRes 图标资源
     * @param titleStr 标题
     * @param itemClickCallback 条目点击回调
     * @return 当前对象本身，也即this，以实现链式调用
     */
    open fun addItem(iconRes: Int,
                titleStr: String,
                itemClickCallback: () -> Unit
    ): MenuPopupWindow {
        // 创建条目
        val itemView = LayoutInflater.from(context).inflate(AppResources.LayoutIds.menuItem, contentView as ViewGroup, false)
        val icon = itemView.findViewById<ImageView>(AppResources.ViewIds.menuItemIcon)
        val title = itemView.findViewById<TextView>(AppResources.ViewIds.menuItemTitle)

        icon.setImageResource(iconRes)
        title.text = titleStr
        (contentView as ViewGroup).addView(itemView)

        // 为条目绑定点击事件
        itemView.setOnClickListener {
            // The callback runs before dismiss, so the popup is still showing while the callback
            // executes.
            handleItemClick(itemClickCallback, this, it)
        }

        return this
    }

    /**
     * 处理菜单点击事件
     */
    private fun handleItemClick(
        itemClickCallback: () -> Unit,
        menuPopupWindow: MenuPopupWindow,
        it: View?
    ) {
        // 条目点击回调
        itemClickCallback.invoke()

        // 菜单消失
        menuPopupWindow.dismiss()
    }

    /**
     * 创建菜单布局
     */
    open fun createContentLayout(): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL

        val padding = layout.resources.getDimensionPixelSize(AppResources.DimenIds.menuPadding)
        layout.setPadding(padding, padding, padding, padding)
        layout.setBackgroundResource(AppResources.DrawableIds.menuBackground)

        return layout
    }

    /**
     * 按资源id读取字符串，没有上下文时返回null
     */
    fun getResourceString(resId: Int): String? {
        // Without a context this returns null instead of throwing.
        return context?.resources?.getString(resId)
    }

    // 菜单消失
    override fun onDismiss() {
        // 恢复背景透明度
        if (context != null && context is Activity) {
            // Only an Activity context has a window whose alpha can be restored.
            setWindowAlpha(context as Activity, 1.0f)

            // 移除覆盖层视图
            if (overlayView != null) {
                // The overlay is taken out of the activity's root content container.
                val container = context.findViewById<ViewGroup>(android.R.id.content)
                container?.removeView(overlayView)
            }
        }
    }

    private fun setWindowAlpha(context: Activity, value: Float) {
        val window = context.window
        val lp = window.attributes
        lp.alpha = value
        // Only exactly 1.0 clears the dim flag. Any other value turns dim-behind on as well as
        // lowering the window's alpha.
        if (value == 1.0f) {
            context.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Assigning the attributes back is what applies the new alpha to the window.
        context.window.attributes = lp
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)

        if (context != null && context is Activity) {
            // Showing also resets the alpha to 1, so the window stays undimmed while the menu is
            // open.
            setWindowAlpha(context as Activity, 1.0f)
        }
    }
}
