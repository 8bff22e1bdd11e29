/*
 * Concrete binding for the text_pair layout. It resolves two text views by id and stores this
 * binding on the root view, then marks itself dirty and requests a rebind. With no variables or
 * observed fields, a rebind pass only clears the flag.
 */
package databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.common.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextPairBindingImpl extends TextPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        // Slot 0 is the root; the two ids fill slots 1 and 2.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(AppResources.ViewIds.title_text, 1);
        VIEW_IDS.put(AppResources.ViewIds.cancel_text, 2);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public TextPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root FrameLayout and two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
    }
    private TextPairBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 (title_text) becomes titleText, and slot 2 (cancel_text) becomes messageText.
        super(bindingComponent, view, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules the pass that ends in executeBindings, which resets the flag.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing them and returns true in every case.
        boolean variableSet = true;
        return variableSet;
    }
}
