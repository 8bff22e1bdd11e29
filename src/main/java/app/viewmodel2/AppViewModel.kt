/*
 * Subclasses ApiRequestBase with the application, adding no members of its own.
 */
package app.viewmodel2

import android.app.Application
import app.timelist.request.ApiRequestBase

class AppViewModel(application: Application) : ApiRequestBase(application){

}
