/*
 * Declares a dialog fragment that adds nothing to TLBaseDialogFragment.
 */
package com.valdavo.timelist.widget

import com.valdavo.timelist.base.TLBaseDialogFragment

class TLAddItemDialog : TLBaseDialogFragment()
