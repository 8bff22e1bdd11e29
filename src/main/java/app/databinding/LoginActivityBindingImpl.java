/*
 * Concrete binding for the login layout. It maps the inflated tree into the twelve view fields of
 * LoginActivityBinding and tracks a single dirty bit. The public constructor calls mapBindings,
 * which walks the root once and fills a 13-slot array: slot 0 holds the root FrameLayout and slots
 * 1 to 12 hold the views listed in viewsWithIds. The private constructor then casts each slot into
 * the parent's fields. The binding has no expressions, so a rebind pass only clears the dirty flag
 * and touches no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Every slot number must match the
        // index the private constructor reads, or a view would be cast to the wrong type and fail
        // at run time.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.valdavo.timelist.R.id.playerView, 1);
        viewsWithIds.put(com.valdavo.timelist.R.id.videoFrame, 2);
        viewsWithIds.put(com.valdavo.timelist.R.id.loginTitle, 3);
        viewsWithIds.put(com.valdavo.timelist.R.id.loginDesc, 4);
        viewsWithIds.put(com.valdavo.timelist.R.id.wxLogin, 5);
        viewsWithIds.put(com.valdavo.timelist.R.id.phoneLogin, 6);
        viewsWithIds.put(com.valdavo.timelist.R.id.otherLogin, 7);
        viewsWithIds.put(com.valdavo.timelist.R.id.privacyTips, 8);
        viewsWithIds.put(com.valdavo.timelist.R.id.privacyLayout, 9);
        viewsWithIds.put(com.valdavo.timelist.R.id.privacyCheckBox, 10);
        viewsWithIds.put(com.valdavo.timelist.R.id.privacy, 11);
        viewsWithIds.put(com.valdavo.timelist.R.id.closeBtn, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout frame;

    public LoginActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 is the slot count: the root in slot 0 plus the twelve ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, closeBtn
        // comes first but is read from slot 12, and playerView is read from slot 1. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.frame = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that inflation left on the root. setRootTag then stores this
        // binding on the root, so the binding can later be looked up from the view.
        this.frame.setTag(null);
        setRootTag(root);
        // Raises the dirty bit and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding defines. It replaces the all-ones start value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, the pass only resets the flags, which turns
            // hasPendingBindings false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported as needing a
        // rebind.
        return false;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x1 and a pass clears them.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
