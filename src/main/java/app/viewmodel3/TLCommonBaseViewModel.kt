/*
 * Runs blocks in viewModelScope, so they are cancelled when the view model is cleared; the three
 * variants differ only in dispatcher.
 */
package app.viewmodel3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Uses viewModelScope's own context, which is Dispatchers.Main.immediate.
 */
fun BaseViewModel.launch(block: () -> Unit) { viewModelScope.launch { block() } }

fun BaseViewModel.launchIO(block: () -> Unit) { viewModelScope.launch(Dispatchers.IO) { block() } }

fun BaseViewModel.launchUI(block: () -> Unit) { viewModelScope.launch(Dispatchers.Main) { block() } }
