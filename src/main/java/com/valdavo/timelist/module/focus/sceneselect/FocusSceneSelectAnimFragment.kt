/*
 * Declares an empty fragment subclass of TLBaseFragment with no members.
 */
package com.valdavo.timelist.module.focus.sceneselect

import com.valdavo.timelist.base.TLBaseFragment

class FocusSceneSelectAnimFragment : TLBaseFragment()
