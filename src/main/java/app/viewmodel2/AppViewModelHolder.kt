/*
 * Declares an empty singleton object with no state or members.
 */
package app.viewmodel2

object AppViewModelHolder {

}
