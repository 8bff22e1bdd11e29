package com.valdavo.timelist.module.debug

import com.valdavo.timelist.base.TLBaseFragment

/**
 * The debug screen's content (DebugActivity). Its host uses nothing of it but the fragment itself,
 * so it adds nothing to TLBaseFragment.
 */
class DebugFragment : TLBaseFragment()
