/*
 * Open, empty subclass of ApiRequestBase that account view models extend.
 */
package app.account

import android.app.Application
import app.timelist.request.ApiRequestBase

open class BaseViewModel(app:Application): ApiRequestBase(app){ }
