/*
 * Empty view model adding nothing to what ApiRequestBase provides.
 */
package app.loading

import android.app.Application
import app.timelist.request.ApiRequestBase

class LoadingViewModel(app: Application): ApiRequestBase(app){

}
