/*
 * Carries a synced list plus last_sv and an offset that defaults to 0.
 */
package com.valdavo.timelist.sync

class TLSyncResp<T>(var list:List<T>, var last_sv:Long?, var offset:Int? = 0)
