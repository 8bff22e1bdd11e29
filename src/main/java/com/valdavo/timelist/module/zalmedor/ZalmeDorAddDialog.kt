/*
 * A dialog fragment whose only behaviour is setting its height when it is created.
 */
package com.valdavo.timelist.module.zalmedor

import android.os.Bundle
import com.valdavo.timelist.base.TLBaseDialogFragment

class ZalmeDorAddDialog : TLBaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogHeight(-2)
    }


}
