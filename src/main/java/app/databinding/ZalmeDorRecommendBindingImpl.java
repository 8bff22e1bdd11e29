/*
 * Attaches one click handler to the root FrameLayout of a recommend row and forwards each click,
 * with the current recommend value, to the item listener. The setters store a variable, raise its
 * dirty bit and request a rebind, but executeBindings only reacts to bit 0x4, and only
 * invalidateAll sets that bit. So the click listener is attached once, and later changes to
 * recommend or listener take effect because handleClick reads both fields at click time. Slot 1 of
 * the mapped array becomes the countDownTitle TextView handed to the parent constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommend;
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommendViewHolder;

/**
 * Concrete row binding. It acts as the click callback's listener, so clicks on the root frame
 * arrive in handleClick.
 */
public class ZalmeDorRecommendBindingImpl extends ZalmeDorRecommendItemBinding implements callback.ClickCallback.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // countDownTitle occupies slot 1 and the root frame takes slot 0, which gives the two
        // slots requested from mapBindings.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.valdavo.timelist.R.id.countDownTitle, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout frame;

    // OnClickListener
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ZalmeDorRecommendBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ZalmeDorRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.frame = (android.widget.FrameLayout) bindings[0];
        // Clears the inflation marker tag on the root. setRootTag then stores this binding there,
        // so it can be looked up from the view.
        this.frame.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new callback.ClickCallback(this, 1);
        // Must come after clickCallback is assigned, because the rebind pass it requests installs
        // clickCallback on the frame.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x4, the bit executeBindings tests before (re)attaching the click
            // listener. The two variable bits stay clear.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 2 and 3 are the variable ids for recommend and listener, matching the values the setters
        // send to notifyPropertyChanged. Any other id returns false, so the caller knows it was
        // not handled.
        if (2 == variableId) {
            setRecommend((ZalmeDorRecommend) variable);
        }
        else if (3 == variableId) {
            setListener((ZalmeDorRecommendViewHolder.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommend(@androidx.annotation.Nullable ZalmeDorRecommend Recommend) {
        // Takes effect at the next click, since handleClick reads this field directly. The 0x1 bit
        // raised below is not one that executeBindings tests.
        this.recommend = Recommend;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property observers on this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@androidx.annotation.Nullable ZalmeDorRecommendViewHolder.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers are told that variable 3 changed. The new listener is used from the next click
        // on.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // raises its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x4, so the frame gets clickCallback.
        // After only setRecommend the flags are 0x1, and no view is touched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.frame.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Reads both fields into locals once, so the null check and the call use the same listener
        // even if a setter runs meanwhile.
        ZalmeDorRecommend recommend = this.recommend;
        ZalmeDorRecommendViewHolder.OnItemClickListener listener = this.listener;
        boolean listenerJavaLangObjectNull;

        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is dropped. recommend is not checked and may be passed on as
        // null.
        if (listenerJavaLangObjectNull) {

            listener.onItemClick(recommend);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommend
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
