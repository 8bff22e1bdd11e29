/*
 * Application view model that takes on ApiRequestBase's behaviour and adds no members of its own.
 */
package app.base

import android.app.Application
import app.timelist.request.ApiRequestBase

class ApplicationViewModel(application: Application) : ApiRequestBase(application)
