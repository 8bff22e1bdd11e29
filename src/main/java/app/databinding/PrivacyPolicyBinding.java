/*
 * Supplies a concrete RemoveAccountFragmentBinding over a LinearLayout root, a WebView, a CheckBox
 * and three other views, held in a six-slot array filled by mapBindings. The private constructor
 * keeps slot 0 as the root and hands slots 1 to 5 to the superclass. There are no variables or
 * observed fields. The dirty flag therefore only tracks whether a rebind is still pending after
 * invalidateAll, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.umeng.R;

public class PrivacyPolicyBinding extends RemoveAccountFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The webView id comes from the imported com.umeng.R, while the other ids are qualified
        // with com.valdavo.timelist.R. The mapped slot numbers must match the casts below.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(com.valdavo.timelist.R.id.privacyLayout, 2);
        sViewsWithIds.put(com.valdavo.timelist.R.id.privacyCheckBox, 3);
        sViewsWithIds.put(com.valdavo.timelist.R.id.privacy, 4);
        sViewsWithIds.put(com.valdavo.timelist.R.id.nextBtn, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit is set at first, so a pending binding is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PrivacyPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
            sIncludes, sViewsWithIds));
    }

    private PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Superclass parameters take the slots in reverse, from slot 5 (nextBtn) down to slot 1
        // (webView); the casts depend on this order. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (CheckBox) bindings[3]
            , (LinearLayout) bindings[2]
            , (WebView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; setting it and requesting a rebind schedules one
            // executeBindings pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock as the writes, so it sees the latest flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view is written because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
