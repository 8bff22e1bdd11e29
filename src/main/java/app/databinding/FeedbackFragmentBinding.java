/*
 * Exposes the views of the tl_feedback_fragment layout together with a bindable FeedbackViewModel
 * slot. Instances come from inflating that layout or from binding an existing view tree. Every
 * inflate overload ends in inflateInternal with that layout, and overloads without a component
 * argument fill in the default binding component. A concrete subclass supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.feedback.FeedbackViewModel;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {

	@NonNull
	public final WebView webView;
	@Bindable
	public FeedbackViewModel viewModel;

	/**
	 * The web view is fixed here for the life of the binding, and _localFieldCount passes to the
	 * base class, which sizes its observable slots from it.
	 */
	public FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.webView = webView;
	}

	/**
	 * The subclass implements this; getViewModel only returns the field, so it sees a value only
	 * once the subclass stores it.
	 */
	public abstract void setViewModel(@Nullable FeedbackViewModel vm);

	@Nullable
	public FeedbackViewModel getViewModel() {
		return viewModel;
	}

	@NonNull
	public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return inflateInternal(inflater, R.layout.tl_feedback_fragment, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Passes a null parent with attachToRoot false, so the returned root has no parent and the
		// caller must add it to a container.
		return inflateInternal(inflater, R.layout.tl_feedback_fragment, null, false, bindingComponent);
	}

	public static FeedbackFragmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FeedbackFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast assumes the view was inflated from tl_feedback_fragment, because the base bind
		// looks up a binding for that layout.
		return (FeedbackFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.tl_feedback_fragment);
	}
}
