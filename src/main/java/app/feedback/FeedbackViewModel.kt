package app.feedback

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.valdavo.timelist.user.UserSession

/**
 * The feedback page: the app's web form, told which user writes so the answer can reach them.
 */
class FeedbackViewModel : ViewModel() {

    val url: String
        get() = Uri.parse(FEEDBACK_URL).buildUpon()
            .appendQueryParameter("uid", UserSession.getInstance().uid)
            .build().toString()

    companion object {
        private const val FEEDBACK_URL = "http://www.app.example/feedback.html"
    }
}
