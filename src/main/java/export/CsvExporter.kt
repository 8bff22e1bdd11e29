/*
 * Writes time-record details into a timestamped CSV file in the app's external documents folder.
 * The caller supplies a name, may chain setDateRange, then calls export. Export creates the file
 * and writes, through CsvWriter in GB2312 encoding, a header row followed by one row per record.
 */
package export

import android.os.Environment
import app.repo.TrackTimeRecordRepo
import app.util.formatDateOrDefault
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.AppHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Date

class CsvExporter(
	private val exportName: String,
	private val uid: String = UserSession.instance.uid,
) {
	private var beginDate: String? = null
	private var endDate: String? = null

	private val repository = TrackTimeRecordRepo(AppHelper.getApp())

	fun setDateRange(beginDate: String, endDate: String): CsvExporter {
		this.beginDate = beginDate
		this.endDate = endDate
		return this
	}

	fun export() {
		val list: MutableList<TrackTimeRecordDetail> = repository.emptyDetailList()
		// todo 根据条件获取

		val path = AppHelper.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
		if (!path.exists()) {
			path.mkdirs()
		}
		// Appending epoch milliseconds gives each export call a distinct file name.
		val suffix = System.currentTimeMillis().toString()
		val file = File(path, "$exportName$suffix.csv")
		if (!file.exists()) {
			try {
				file.createNewFile()
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}

		// Exceptions here are printed and not rethrown, so export returns normally; use closes the
		// writer either way.
		try {
			OutputStreamWriter(FileOutputStream(file), "gb2312").use { outputStreamWriter ->
			val writer = CsvWriter(outputStreamWriter)
			val titles = arrayOf("日期", "标题", "时长", "清单", "标签", "记录id", "类型")
			writer.writeRecord(titles)
			for (record in list) {
				// A record with no stop time gets the current time, formatted by
				// formatDateOrDefault.
				val arrayList = arrayListOf(
					record.stopTime ?: formatDateOrDefault(Date(System.currentTimeMillis())),
					record.title,
					record.duration.toString(),

					)
				writer.writeRecord(arrayList.toTypedArray())
				writer.flush()
			}
			writer.flush()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
