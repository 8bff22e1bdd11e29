package com.valdavo.timelist.module.zalmedor.recommend

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A suggested countdown day: a title and its target date, handed back to the add dialog.
 */
@Parcelize
class ZalmeDorRecommend(var title: String, var date: Date?) : Parcelable
