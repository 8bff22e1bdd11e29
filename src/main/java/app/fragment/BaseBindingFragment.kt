/*
 * Gives the Fragment it wraps a data-binding view setup by implementing FragmentLifecycle
 * callbacks. onCreateView builds the binding through createBinding, passes it with viewModel to
 * bindViewModel and returns its root. onViewCreated then observes the view model's event queue
 * with the fragment's viewLifecycleOwner, which is available only once the fragment has a view, so
 * the two callbacks must run in that order.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.viewmodel3.BaseViewModel
import app.viewmodel3.FragmentLifecycle

abstract class BaseBindingFragment<DataBinding : ViewDataBinding, ViewModel : BaseViewModel>(val fragment: Fragment) :
    FragmentLifecycle {
    /**
     * Set in onCreateView, so reading it before that call throws.
     */
    lateinit var dataBinding: DataBinding

    abstract val viewModel: ViewModel

    private fun observeViewLifecycle() {
        viewModel.eventQueue.observe(fragment.viewLifecycleOwner)
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DataBinding

    abstract fun bindViewModel(dataBinding: DataBinding, viewModel: ViewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewLifecycle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = createBinding(inflater, container)
        bindViewModel(dataBinding, viewModel)
        return dataBinding.root
    }

    val context: Context?
        get() = fragment.context

    val requiredContext: Context
        get() = fragment.requireContext()
}
