/*
 * Mirrors the fragment lifecycle as an interface whose optional callbacks default to empty bodies.
 */
package app.viewmodel3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Interface for the fragment lifecycle.
 */
interface FragmentLifecycle {
	fun onAttach(context: Context) {}
	/**
	 * Along with onViewCreated, this has no default body, so every implementer must supply it.
	 */
	fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun onViewCreated(view: View, savedInstanceState: Bundle?)
	fun onStart() {}
    fun onStop() {}
    fun onDestroyView() {}
    fun onDetach() {}
}
