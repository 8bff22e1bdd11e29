/*
 * Bare activity that shows the animated scene selection fragment as its only content, with no
 * toolbar or extra setup.
 */
package com.valdavo.timelist.module.focus.sceneselect

import android.os.Bundle
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.common.ui.setContentViewRes

/**
 * 声音场景选择的动画界面
 * */
class FocusSceneSelectAnimActivity : TLBaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewRes(this)
        showFragment(
            FocusSceneSelectAnimFragment()
        )
    }
}
