/*
 * Hosts the user profile screen. start launches it from a non-null context, and onCreate sets up
 * the layout, toolbar and title, then shows UserProfileFragment. The toolbar's right icon opens a
 * popup menu inflated from tl_remove_account. Choosing any item in that menu starts account
 * removal through the UserSession singleton.
 */
package com.valdavo.timelist.module.userprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.common.ui.setContentViewRes
import com.valdavo.timelist.common.ui.setupActivity
import com.valdavo.timelist.common.ui.setupToolbar
import com.valdavo.timelist.user.UserSession

class UserProfileActivity : TLBaseActivity() {
    companion object {
        /**
         * 启动 [UserProfileActivity]
         */
        fun start(context: Context?) {
            // A null context is ignored, so no activity starts.
            context?.let {
                val intent = Intent(it, UserProfileActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewRes(this)
        setupActivity(this)
        setupToolbar(this, "个人资料", true)
        toolBarLayout?.resetRightIcon()
        toolBarLayout?.toolbarTitleRightListener = (object :
            TLToolBarLayout.OnTitleRightClickListener {
            override fun onRightClick() {
                // The popup anchors to the title's right icon view. If that view is absent, the
                // click does nothing.
                val popupMenu = toolBarLayout?.getTitleRightIc() ?: return
                val menu = PopupMenu(this@UserProfileActivity, popupMenu)
                menu.inflate(R.menu.tl_remove_account)
                menu.setOnMenuItemClickListener { item ->
                    onRemoveAccountClick(this@UserProfileActivity, item)
                }
                menu.show()
            }
        })

        // 创建 UserProfileFragment
        showFragment(UserProfileFragment(), "profile")
    }

    private fun onRemoveAccountClick(activity: UserProfileActivity, item: MenuItem): Boolean {
        // The chosen item is not checked, so every entry in the menu triggers removal. Returning
        // true marks the click as handled.
        UserSession.getInstance().startRemoveAccount(activity)
        return true
    }
}
