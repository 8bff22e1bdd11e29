/*
 * Implements a toolbar view that inflates a fixed layout, looks up its left button and icon,
 * title, two right icons and right text, and sends clicks on the left button and both right icons
 * to three optional listeners. The init block reads the title, leftIcon, rightIcon and isSub XML
 * attributes after the children are found. Sub mode swaps the left icon for the XML icon or a back
 * icon. Two adapter interfaces let callers pass listeners with the onTitleLeftClick and
 * onTitleRightClick names, which are wrapped into the main listener fields.
 */
package com.valdavo.timelist.common.ui

import android.annotation.TargetApi
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.valdavo.timelist.common.AppResources

class TLToolBarLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var leftButton: ViewGroup
    private lateinit var leftIcon: ImageView

    private lateinit var titleText: TextView

    private lateinit var rightIcon: ImageView
    private lateinit var rightSecondIcon: ImageView
    private lateinit var rightText: TextView

    /**
     * Holds the XML leftIcon resource, or -1 when none was given; it is written only in init, and
     * this initializer must stay above the init block or it would reset the value read there.
     */
    private var defaultLeftIconId: Int = -1
    private var sub = false

    /**
     * 左图标点击监听器
     */
    var toolbarTitleLeftListener: OnTitleLeftClickListener? = null

    /**
     * 右图标点击监听器
     */
    var toolbarTitleRightListener: OnTitleRightClickListener? = null

    /**
     * 第二右图标点击监听器
     */
    var toolbarTitleRightSecondListener: OnTitleRightSecondClickListener? = null

    /**
     * Left clicks come from the whole left button container, while right clicks come from the
     * icons themselves; with no listener set a click does nothing.
     */
    private fun dispatchLeftClick(view: View) {
        if (toolbarTitleLeftListener != null) {
            toolbarTitleLeftListener!!.onLeftClick()
        }
    }

    private fun dispatchRightClick(view: View) {
        toolbarTitleRightListener?.apply { onRightClick() }
    }

    private fun dispatchRightSecondClick(view: View) {
        toolbarTitleRightSecondListener?.apply { onRightSecondClick() }
    }

    /**
     * Finishes the activity directly, skipping onBackPressed and so any Checkable fragment check.
     */
    open class FinishActivityClickListener(private val activity: TLCommonBaseActivity) : OnTitleLeftClickListener {

        override fun onLeftClick() {
            activity.finish()
        }

    }

    /**
     * 左按钮的点击监听器
     */
    interface OnTitleLeftClickListener {
        fun onLeftClick()
    }

    /**
     * 右按钮的点击监听器
     */
    interface OnTitleRightClickListener {
        fun onRightClick()
    }

    /**
     * 右第二按钮的点击监听器
     */
    interface OnTitleRightSecondClickListener {
        fun onRightSecondClick()
    }

// ----------view手动设置-----------    

    /**
     * 设置标题文字
     */
    fun setTitle(text: String?) {
        titleText.text = text
    }

    /**
     * 设置是否是刚进入Activity的根页面，还是次页面
     */
    fun setIsSub(sub: Boolean = false) {
        // Only true changes the icon: with an XML leftIcon that icon is used, otherwise the back
        // icon; passing false leaves the current icon in place.
        this.sub = sub
        if (sub) {
            if (defaultLeftIconId != -1){
                leftIcon.setImageResource(defaultLeftIconId)
            } else {
                leftIcon.setImageResource(AppResources.DrawableIds.backIcon)
            }
        }
    }

    /**
     * 重置左边图标
     */
    fun resetLeftIcon() {
        // Uses the fixed default left icon, not the leftIcon from XML.
        leftIcon.setImageResource(AppResources.DrawableIds.defaultLeftIcon)
    }

    /**
     * 设置左边退出图标
     */
    fun setLeftIc(@DrawableRes resId: Int) {
        leftIcon.setImageResource(resId)
    }

    fun resetRightIcon() {
        rightIcon.setImageResource(AppResources.DrawableIds.defaultRightIcon)
    }

    /**
     * 设置右边图标
     */
    fun setRightIc(@DrawableRes resId: Int) {
        rightIcon.setImageResource(resId)
    }

    /**
     * 设置第二右边图标
     */
    fun setRightSecondIc(@DrawableRes resId: Int) {
        rightSecondIcon.setImageResource(resId)
        // Setting the icon also makes it visible.
        rightSecondIcon.visibility = View.VISIBLE
    }

    /**
     * 设置右边文字并显示
     */
    fun setRightTitleText(rightTitleText: String?) {
        rightText.text = rightTitleText
        // Setting the text also makes it visible.
        rightText.visibility = View.VISIBLE
    }

    fun setOnTitleClickListener(onClickListener: OnClickListener) {
        titleText.setOnClickListener(onClickListener)
    }

    fun getTitleLeftIc(): ImageView {
        return leftIcon
    }

    fun  getTitleRightIc() : ImageView {
        return rightIcon
    }

    fun getTitleRightText() : TextView {
        return rightText
    }

    /**
     * Every child receives the same insets and they are returned as they came in, so one child
     * consuming them does not hide them from the others; dispatchApplyWindowInsets needs API 20.
     */
    @TargetApi(20)
    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
        val childCount = getChildCount()
        for (index in 0 until childCount) {
            getChildAt(index).dispatchApplyWindowInsets(insets)
        }
        return insets
    }

    init {
        // Inflating with this as root attaches the layout's children to this view; every id looked
        // up below must exist in that layout.
        inflate(context, AppResources.LayoutIds.tlToolbarLayout, this);
        leftButton = findViewById(AppResources.ViewIds.titleLeftBtn)
        leftIcon = findViewById(AppResources.ViewIds.titleLeftIc)
        titleText = findViewById(AppResources.ViewIds.titleText)
        rightIcon = findViewById(AppResources.ViewIds.titleRightIc)
        rightSecondIcon = findViewById(AppResources.ViewIds.titleRightSecondIc)
        rightText = findViewById(AppResources.ViewIds.titleRightText)
        leftButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                dispatchLeftClick(v)
            }
        })
        rightIcon.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                dispatchRightClick(v)
            }
        })
        rightSecondIcon.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                dispatchRightSecondClick(v)
            }
        })
        // The typed array is released by recycle at the end of the block, after all attributes are
        // read.
        val attributes = context.obtainStyledAttributes(attrs, AppResources.StyleableIds.TLToolBarLayout)
        val title = attributes.getString(AppResources.StyleableIds.TLToolBarLayout_title)
        if (!TextUtils.isEmpty(title))
            titleText.text = title

        // -1 stands for an absent attribute here and for rightIcon below.
        val leftIconId = attributes.getResourceId(AppResources.StyleableIds.TLToolBarLayout_leftIcon, -1)
        defaultLeftIconId = leftIconId
        if (leftIconId != -1)
            leftIcon.setImageResource(leftIconId)

        val rightIconId = attributes.getResourceId(AppResources.StyleableIds.TLToolBarLayout_rightIcon, -1)
        if (rightIconId != -1)
            rightIcon.setImageResource(rightIconId)

        // isSub is applied after defaultLeftIconId is stored, so setIsSub can prefer the XML icon
        // over the back icon.
        sub = attributes.getBoolean(AppResources.StyleableIds.TLToolBarLayout_isSub, false)
        setIsSub(sub)

        attributes.recycle()
    }

    /** The left title listener in the older screens' terms (onTitleLeftClick). */
    interface TitleLeftListener {
        fun onTitleLeftClick()
    }

    /** The right title listener in the older screens' terms (onTitleRightClick). */
    interface TitleRightListener {
        fun onTitleRightClick()
    }

    /**
     * Each call replaces any left listener set earlier, including one set through the property.
     */
    fun setToolbarTitleLeftListener(listener: TitleLeftListener) {
        toolbarTitleLeftListener = object : OnTitleLeftClickListener {
            override fun onLeftClick() = listener.onTitleLeftClick()
        }
    }

    fun setToolbarTitleRightListener(listener: TitleRightListener) {
        toolbarTitleRightListener = object : OnTitleRightClickListener {
            override fun onRightClick() = listener.onTitleRightClick()
        }
    }

    /**
     * Both show methods only set visibility to VISIBLE.
     */
    fun showTitleLeft() {
        leftButton.visibility = View.VISIBLE
    }

    fun showTitleRight() {
        rightIcon.visibility = View.VISIBLE
    }
}
