/*
 * Shows the text of one TaskItem in a recommendation row and routes row clicks to a
 * TimeTrackClickListener. The two setters each set their own dirty bit and request a rebind.
 * executeBindings rewrites the text for the item bit 0x1 or the full bit 0x4, and installs the
 * click callback only on a full rebind. handleClick reads the current item and listener at click
 * time, so a later listener takes effect without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.timelist.recommend.TaskAddRecommendTimeTrackView;
import com.valdavo.timelist.theme.TLTextView;
import callback.ClickCallback;
import app.util.TaskItem;

public class TaskAddRecommendItemBindingImpl extends TaskAddRecommendTimeTrackItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No ids are mapped, so both slots, the root and guessItem, are found through binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickCallback;

    public TaskAddRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private TaskAddRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TLTextView) bindings[1]
            );
        this.guessItem.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built once per binding, so installing it on the full rebind is enough; later listener
        // changes are picked up in handleClick.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    // 0x1: item changed, 0x2: listener changed, 0x4: full rebind
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the item and id 3 the listener; any other id returns false.
        if (2 == variableId) {
            setTimeTrackData((TaskItem) variable);
        }
        else if (3 == variableId) {
            setTimeTrackListener((TaskAddRecommendTimeTrackView.TimeTrackClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimeTrackData(@Nullable TaskItem Item) {
        this.timeTrackData = Item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTimeTrackListener(@Nullable TaskAddRecommendTimeTrackView.TimeTrackClickListener Listener) {
        this.timeTrackListener = Listener;
        synchronized (this) {
            // Example: with nothing else pending, flags becomes 2. Both 2 & 0x5 and 2 & 0x4 are 0,
            // so the next pass changes no view. The new listener is used when handleClick next
            // runs.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataTimeTrackDataText = null;
        TaskItem timeTrackData = this.timeTrackData;

        if ((dirtyFlags & 0x5L) != 0) {
            dataTimeTrackDataText = timeTrackData != null ? timeTrackData.getText() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.guessItem, dataTimeTrackDataText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        TaskItem timeTrackData = this.timeTrackData;
        TaskAddRecommendTimeTrackView.TimeTrackClickListener timeTrackListener = this.timeTrackListener;
        // timeTrackListener != null
        boolean timeTrackListenerJavaLangObjectNull = false;

        // With a null listener the click is dropped. A null item is still passed on when a
        // listener exists. sourceId is not consulted.
        timeTrackListenerJavaLangObjectNull = (timeTrackListener) != (null);
        if (timeTrackListenerJavaLangObjectNull) {
            timeTrackListener.onItemClick(callbackArg_0, timeTrackData);
        }
    }
}
