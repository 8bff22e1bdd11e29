/*
 * Binds a login-with-captcha screen that has no bound variables. The constructor walks the
 * inflated tree once, hands six child views to TlLoginPhoneCaptchaActivityBinding and keeps the
 * FrameLayout root. A dirty-flag word records whether a binding pass is pending: invalidateAll
 * sets it and executeBindings clears it, and the pass changes no views in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdavo.timelist.R;

public class LoginBindingImpl extends TlLoginPhoneCaptchaActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so with six ids
        // the array passed to mapBindings has size 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.captchaTip, 2);
        sViewsWithIds.put(R.id.captchaEdit, 3);
        sViewsWithIds.put(R.id.captchaCountDown, 4);
        sViewsWithIds.put(R.id.loginBtn, 5);
        sViewsWithIds.put(R.id.changePasswordLogin, 6);
    }

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is by view name, so slots are
        // taken out of order, e.g. slot 4 (captchaCountDown) first and slot 1 (toolbar) last; a
        // view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.valdavo.timelist.common.ui.TLToolBarLayout) bindings[1]
            );


        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view so it can be looked up from that view later, then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every write of mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only clears the pending flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
