package app.viewmodel3

import android.app.Application
import android.content.res.Resources
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Base View Model of the MVVM architecture, this class
 * handles basic and recurrent logic that needs to be shared across
 * all the view models.
 *
 * @param application The applications context for the app
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Messages that request the view to show or hide the loading animation.
     */
    private var loadingVisible = MutableLiveData<Boolean>()

    /**
     * Messages to create a toast in the screen.
     */
    private var toastEvent = MutableLiveData<ToastMessage>()

    /**
     * Messages that request the view to show or hide the loading title.
     */
    private var loadingTitle = MutableLiveData<String>()

    /**
     * Messages that request the view to show or hide the loading subtitle.
     */
    private var loadingSubtitle = MutableLiveData<String>()

    /**
     * EventQueue that handles the requests to the views.
     */
    var eventQueue: EventQueue = EventQueue()

    /**
     * This removes every observer of this stream registered with that owner, not just one.
     */
    fun removeLoadingTitleObservers(owner: LifecycleOwner){
        this.loadingTitle.removeObservers(owner)
    }

    fun removeLoadingObservers(owner: LifecycleOwner){
        this.loadingVisible.removeObservers(owner)
    }

    fun removeToastObservers(owner: LifecycleOwner){
        this.toastEvent.removeObservers(owner)
    }

    fun removeLoadingSubtitleObservers(owner: LifecycleOwner){
        this.loadingSubtitle.removeObservers(owner)
    }

    /**
     * Gets the application associated to this View Model.
     *
     * @return The application associated to this View Model.
     */
    fun application(): Application {
        // getApplication is generic, so the return type pins it to Application.
        return getApplication()
    }

    fun hideLoading() {
        // postValue delivers later on the main thread, and a quick show then hide may reach
        // observers as hide alone.
        this.loadingVisible.postValue(false)
    }

    /**
     * Both string helpers read through this, so overriding it changes where they resolve.
     */
    open fun getAppResources(): Resources = application().resources

    open fun getStringById(resId: Int): String? = getAppResources().getString(resId)
    fun formatString(resId: Int, vararg formatArgs: Any?): String? {
        // Arguments fill the string's format specifiers in order; too few for the specifiers
        // throws.
        return getAppResources().getString(resId, *formatArgs)
    }

    fun hideLoadingTitle() {
        // Title observers must match this exact text; the stream carries only show or hide, never
        // title text.
        this.loadingTitle.postValue("hide")
    }

    fun hideLoadingSubtitle() {
        this.loadingSubtitle.postValue("hide")
    }

    fun <T> postCall(data: T, function: (T) -> Any?) {
        // eventQueue is a var, so replacing it after a view observed it leaves that view on the
        // old queue.
        this.eventQueue.postCall(data, function)
    }

    fun postAction(function: () -> Any?) {
        this.eventQueue.postAction(function)
    }

    fun observeLoadingTitle(owner: LifecycleOwner, observer: Observer<String>){
        this.loadingTitle.observe(owner,observer)
    }

    fun observeLoading(owner: LifecycleOwner, observer: Observer<Boolean>){
        this.loadingVisible.observe(owner,observer)
    }

    fun observeToast(owner: LifecycleOwner, observer: Observer<ToastMessage>){
        this.toastEvent.observe(owner,observer)
    }

    fun observeLoadingSubtitle(owner: LifecycleOwner, observer: Observer<String>){
        this.loadingSubtitle.observe(owner,observer)
    }

    fun showLoadingTitle() {
        this.loadingTitle.postValue("show")
    }

    fun showLoading() {
        this.loadingVisible.postValue(true)
    }

    fun showToast(message: String?, length: Int = Toast.LENGTH_SHORT) {
        // The last toast stays stored, so an observer added later receives it again.
        this.toastEvent.postValue(ToastMessage(message, length))
    }

    fun showLoadingSubtitle() {
        this.loadingSubtitle.postValue("show")
    }
}
