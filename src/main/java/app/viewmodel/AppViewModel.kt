/*
 * Gives subclasses an open view model with ApiRequestBase's request helpers unchanged.
 */
package app.viewmodel

import android.app.Application
import app.timelist.request.ApiRequestBase

open class AppViewModel(application: Application) : ApiRequestBase(application) {

}
