/*
 * Binds the login screen layout through a concrete LoginPasswordActivityBinding with no variables.
 * mapBindings fills eight slots, the root plus seven id-tagged views, and the private constructor
 * passes slots 1 to 7 to the superclass. A dirty flag under the binding's lock tracks whether a
 * rebind is due: invalidateAll() raises it and executeBindings() lowers it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.common.ui.TLToolBarLayout;
import com.valdavo.timelist.module.privacy.PrivacyLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginFragmentBinding extends LoginPasswordActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Java runs this initializer after the superclass constructor returns, so -1 is in place
     * before invalidateAll() in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // The slot numbers 1 to 7 index the array from mapBindings. Adding an id needs a larger
        // size than 8 in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.loginTitle, 2);
        sViewsWithIds.put(R.id.accountEdit, 3);
        sViewsWithIds.put(R.id.passwordEdit, 4);
        sViewsWithIds.put(R.id.loginBtn, 5);
        sViewsWithIds.put(R.id.changePhoneLogin, 6);
        sViewsWithIds.put(R.id.privacyLayout, 7);
    }

    public LoginFragmentBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The casts pick views by slot in the order the superclass constructor declares them. For
        // example, slot 3 (accountEdit) is passed first as an EditText, and slot 7 comes as a
        // PrivacyLayout.
        super(bindingComponent, root, 0, (EditText) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (EditText) bindings[4], (PrivacyLayout) bindings[7], (TLToolBarLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so the rebind request sees a fully built binding.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized on the binding, so a reset in executeBindings() cannot interleave with this
        // check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called outside the synchronized block, so the lock is released before the base class
        // schedules the rebind.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
