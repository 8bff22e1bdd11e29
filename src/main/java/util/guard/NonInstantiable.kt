/*
 * Two private helpers that each ignore their argument and throw UnsupportedOperationException.
 */
package util.guard

private fun throwPrivateUse(capableDebugClass: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}


private fun throwPrivateUseAlt(capableDebugClass: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}
