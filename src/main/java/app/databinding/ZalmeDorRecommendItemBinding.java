/*
 * Declares an abstract binding for the tl_count_down_day_recommend_list_item layout. It holds two
 * bindable variables, a ZalmeDorRecommend and an OnItemClickListener, and one TextView,
 * countDownTitle. The setters are abstract, so a concrete subclass decides how each value is
 * stored and bound, while the getters here just return the fields. The static factories either
 * inflate the layout or bind an existing view, casting the library's result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommend;
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommendViewHolder.OnItemClickListener;

public abstract class ZalmeDorRecommendItemBinding extends ViewDataBinding {
    /**
     * Read back by getRecommend; the abstract setRecommend is what assigns it.
     */
    @Bindable
    public ZalmeDorRecommend recommend;

    @Bindable
    public OnItemClickListener listener;

    @NonNull
    public final TextView countDownTitle;

    /**
     * localFieldCount is passed straight to ViewDataBinding; it is the number of observable slots
     * the subclass will use.
     */
    public ZalmeDorRecommendItemBinding(Object bindingComponent, View root, int localFieldCount, TextView countDownTitle) {
        super(bindingComponent, root, localFieldCount);
        this.countDownTitle = countDownTitle;
    }

    /**
     * Implementations are expected to store the value in the recommend field, because getRecommend
     * reads only that field.
     */
    public abstract void setRecommend(@Nullable ZalmeDorRecommend item);

    @Nullable
    public ZalmeDorRecommend getRecommend() {
        return recommend;
    }

    public abstract void setListener(@Nullable OnItemClickListener listener);

    @Nullable
    public OnItemClickListener getListener() {
        return listener;
    }

    @NonNull
    public static ZalmeDorRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZalmeDorRecommendItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container.
        return (ZalmeDorRecommendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_count_down_day_recommend_list_item, null, false, bindingComponent);
    }

    @NonNull
    public static ZalmeDorRecommendItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the layout is added to root immediately.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZalmeDorRecommendItemBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ZalmeDorRecommendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tl_count_down_day_recommend_list_item, root, attachToRoot, bindingComponent);
    }

    public static ZalmeDorRecommendItemBinding bind(@NonNull View view) {
        // The view must be the root of this layout; the result is cast to this type.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZalmeDorRecommendItemBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ZalmeDorRecommendItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.tl_count_down_day_recommend_list_item);
    }
}
