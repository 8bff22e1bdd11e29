/*
 * Declares one method, check, that implementers answer with a Boolean.
 */
package app.timelist.request

interface Checkable {

    fun check():Boolean
}
