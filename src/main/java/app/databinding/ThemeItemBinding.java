/*
 * Binds a theme list item to a ThemeItem and a click listener. The theme name is written into a
 * TLTextView, and a click on the root FrameLayout calls the listener's onThemeClick with the
 * current item. Each setter records its own dirty bit and requests a rebind. executeBindings
 * rewrites the name when the item changes or on a full invalidation, and attaches the click
 * callback only on a full invalidation. The listener is read only when a click happens, not while
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.valdavo.timelist.R;
import com.valdavo.timelist.module.theme.setting.ThemeItem;
import com.valdavo.timelist.module.theme.setting.ThemeViewHolder;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import callback.ClickCallback;

public class ThemeItemBinding extends ThemeSettingListItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.themeImg, 2);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Bit 0x1 marks the theme item, 0x2 the listener and 0x4 a full invalidation. The initial -1
     * covers all three.
     */
    private long mDirtyFlags = -1L;

    /**
     * Created once in the constructor with source id 1. Clicks on the root are routed through it
     * to handleClick.
     */
    @Nullable
    private final View.OnClickListener clickCallback;


    public ThemeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 sets the theme item and id 3 sets the click listener. Any other id returns false.
        if (2 == variableId) {
            setThemeItem((com.valdavo.timelist.module.theme.setting.ThemeItem) variable);
        } else if (3 == variableId) {
            setThemeOption((com.valdavo.timelist.module.theme.setting.ThemeViewHolder.OnThemeClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // themeOption != null
        boolean themeOptionJavaLangObjectNull = false;
        // themeItem
        com.valdavo.timelist.module.theme.setting.ThemeItem themeItem = mThemeItem;
        // themeOption
        com.valdavo.timelist.module.theme.setting.ThemeViewHolder.OnThemeClickListener themeOption = mThemeOption;

        // Both fields are read when the click happens, so a listener set after binding works
        // without a rebind. With no listener the click does nothing, and a null item is passed on
        // as it is. sourceId is not checked because only one callback exists.
        themeOptionJavaLangObjectNull = (themeOption) != (null);
        if (themeOptionJavaLangObjectNull) {
            themeOption.onThemeClick(themeItem);
        }
    }
    private ThemeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[2], (com.valdavo.timelist.theme.TLTextView) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        themeName.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }



    @Override
    public void setThemeItem(@Nullable ThemeItem themeItem) {
        this.mThemeItem = themeItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setThemeOption(@Nullable ThemeViewHolder.OnThemeClickListener themeOption) {
        this.mThemeOption = themeOption;
        synchronized (this) {
            // Bit 0x2 causes a rebind pass, but no view step depends on it, since the listener is
            // read only in handleClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String themeItemName = null;
        com.valdavo.timelist.module.theme.setting.ThemeItem themeItem = mThemeItem;

        // The name is read when the item changed (0x1) or on a full invalidation (0x4); a null
        // item leaves the text empty.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (themeItem != null) {
                        // read themeItem.getName()
                        themeItemName = themeItem.getName();
                    }
                }
        // The callback object never changes, so it is attached only on a full invalidation, which
        // comes from the constructor or from invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.themeName, themeItemName);
        }
    }
}
