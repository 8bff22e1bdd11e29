/*
 * Holds an observable list of recommendations. addNewYearItem appends one dated at midnight on 1
 * January of the following year.
 */
package zalmedor

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommend
import app.timelist.request.ApiRequestBase
import java.util.Calendar

class ZalmeDorViewModel(application: Application) : ApiRequestBase(application) {
    var recommendList: ObservableArrayList<ZalmeDorRecommend> = ObservableArrayList()

    fun addNewYearItem() {
        val newYearDate = Calendar.getInstance()
        // Adding the year before forcing month and day means a date in year N becomes 1 January of
        // N+1 at 00:00:00.000 in the default time zone.
        newYearDate.add(Calendar.YEAR, 1)
        newYearDate[Calendar.MONTH] = Calendar.JANUARY
        newYearDate[Calendar.DAY_OF_MONTH] = 1
        newYearDate[Calendar.HOUR_OF_DAY] = 0
        newYearDate[Calendar.MINUTE] = 0
        newYearDate[Calendar.SECOND] = 0
        newYearDate[Calendar.MILLISECOND] = 0
        recommendList.add(ZalmeDorRecommend("New Year", newYearDate.time))
    }
}
