/*
 * An empty fragment built on the app's base fragment class.
 */
package com.valdavo.timelist.module.task.tag

import com.valdavo.timelist.base.TLBaseFragment

class TagSettingFragment:TLBaseFragment() {
}
