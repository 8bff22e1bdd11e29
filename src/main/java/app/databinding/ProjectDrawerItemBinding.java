/*
 * Binds a Project row in a drawer list and routes its clicks to two listeners. Three setters store
 * the project, an item listener and an action handler, each ORing in its own dirty bit and
 * requesting a rebind. executeBindings then writes the project's name and icon and, on a full
 * rebind only, attaches five fixed listeners. Those listeners are built with source ids that
 * handleClick and onLongClick switch on, and the handlers read the project and listeners from the
 * fields at click time, so later setters take effect without reattaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiAppCompatTextView;

import callback.ClickCallback;
import callback.ViewLongClickListener;

import com.valdavo.timelist.R;
import com.valdavo.timelist.db.entry.Project;
import com.valdavo.timelist.module.project.ProjectListDrawerMenu;
import com.valdavo.timelist.widget.MyFrameLayout;

public class ProjectDrawerItemBinding extends TaskMenuPageListItemBinding implements ClickCallback.Listener, ViewLongClickListener.LongClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 = project, 2 = menu item listener, 4 = menu handler, 8 = all bindings
    private long mDirtyFlags;
    /**
     * Listener objects are created once in the constructor with ids 1 to 5 and reused for every
     * bind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnLongClickListener mCallback2;
    
    public ProjectDrawerItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills 10 slots; slots 6 to 9 come from the id map in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, ProjectDrawerItemBinding.sIncludes, ProjectDrawerItemBinding.sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 2, 3 and 1 select the project, item listener and action handler; any other id
        // returns false and sets nothing.
        if (2 == variableId) {
            this.setProject((Project)variable);
        }
        else if (3 == variableId) {
            this.setMenuItem((ProjectListDrawerMenu.PageListItemListener)variable);
        }
        else if (1 == variableId) {
            this.setMenuHandler((ProjectListDrawerMenu.PageListItemActionListener)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit 8 instead of ORing; mask 0x9 in
            // executeBindings accepts it, so both the listeners and the texts are rebound.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onLongClick(final int sourceId, final View view) {
        final Project project = this.project;
        final ProjectListDrawerMenu.PageListItemListener menuItem = this.menuItem;
        boolean menuItemClassJavaLangObjectNull = false;
        if (menuItem != null) {
            menuItemClassJavaLangObjectNull = true;
        }
        return menuItemClassJavaLangObjectNull && menuItem.onItemLongClick(view, project);
    }
    
    @Override
    public final void handleClick(final int sourceId, final View view) {
        boolean menuHandlerClassJavaLangObjectNull = false;
        // Ids follow executeBindings: 1 is the item layout click, 3 the delete button, 4 edit and
        // 5 archive. With no listener or handler set, a click does nothing; the project passed on
        // may be null.
        switch (sourceId) {
            case 5: {
                final Project project = this.project;
                final ProjectListDrawerMenu.PageListItemActionListener menuHandler = this.menuHandler;
                if (menuHandler != null) {
                    menuHandlerClassJavaLangObjectNull = true;
                }
                if (menuHandlerClassJavaLangObjectNull) {
                    menuHandler.onSwipeEnd(view, project);
                    break;
                }
                break;
            }
            case 4: {
                final Project project = this.project;
                final ProjectListDrawerMenu.PageListItemActionListener menuHandler = this.menuHandler;
                if (menuHandler != null) {
                    menuHandlerClassJavaLangObjectNull = true;
                }
                if (menuHandlerClassJavaLangObjectNull) {
                    menuHandler.onSwipeCancel(view, project);
                    break;
                }
                break;
            }
            case 3: {
                final Project project = this.project;
                final ProjectListDrawerMenu.PageListItemActionListener menuHandler = this.menuHandler;
                if (menuHandler != null) {
                    menuHandlerClassJavaLangObjectNull = true;
                }
                if (menuHandlerClassJavaLangObjectNull) {
                    menuHandler.onSwipeStart(view, project);
                    break;
                }
                break;
            }
            case 1: {
                final Project project = this.project;
                final ProjectListDrawerMenu.PageListItemListener menuItem = this.menuItem;
                boolean menuItemClassJavaLangObjectNull = false;
                if (menuItem != null) {
                    menuItemClassJavaLangObjectNull = true;
                }
                if (menuItemClassJavaLangObjectNull) {
                    menuItem.onItemClick(view, project);
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    public void setMenuHandler(@Nullable final ProjectListDrawerMenu.PageListItemActionListener menuHandler) {
        this.menuHandler = menuHandler;
        synchronized (this) {
            // Bit 4 changes no view in executeBindings, since the handler is read only when a
            // click arrives; hasPendingBindings still reports true until the pass runs.
            this.mDirtyFlags = 4L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public void setProject(@Nullable final Project project) {
        this.project = project;
        synchronized (this) {
            this.mDirtyFlags = 0x1L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    public void setMenuItem(@Nullable final ProjectListDrawerMenu.PageListItemListener menuItem) {
        this.menuItem = menuItem;
        synchronized (this) {
            // Bit 2 also triggers no view update; onItemClick and onItemLongClick read the field
            // directly.
            this.mDirtyFlags = 2L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Project project = this.project;
        String name = null;
        int projectEmojiViewVISIBLEGONE = 0;
        String icon = null;
        boolean projectHasIcon = false;
        // 0x9 is project (1) or full rebind (8). Example: after only setProject the flags are 1,
        // so 1 & 9 is nonzero and the texts refresh, while 1 & 8 is zero and the listeners stay as
        // they are. A null project leaves name and icon null and hasIcon false, which clears both
        // texts and hides the emoji view.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            if (project != null) {
                name = project.getName();
                icon = project.getIcon();
                projectHasIcon = project.hasIcon();
            }
            if ((dirtyFlags & 0x9L) != 0x0L) {
                if (projectHasIcon) {
                    dirtyFlags |= 32L;
                }
                else {
                    dirtyFlags |= 16L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the emoji view shows only when the
            // project reports an icon.
            projectEmojiViewVISIBLEGONE = (projectHasIcon ? 0 : 8);
        }
        // The listeners are final, so attaching them once per full rebind is enough.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.archiveBtn.setOnClickListener(this.mCallback5);
            this.deleteBtn.setOnClickListener(this.mCallback3);
            this.editBtn.setOnClickListener(this.mCallback4);
            this.itemLayout.setOnClickListener(this.mCallback1);
            this.itemLayout.setOnLongClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            TextViewBindingAdapter.setText(this.pageName, name);
            TextViewBindingAdapter.setText(this.projectEmoji, icon);
            this.projectEmoji.setVisibility(projectEmojiViewVISIBLEGONE);
        }
    }
    
    private ProjectDrawerItemBinding(@Nullable final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[9], (FrameLayout)bindings[5], (FrameLayout)bindings[3], (FrameLayout)bindings[4], (MyFrameLayout)bindings[0], (ImageView)bindings[6], (TextView)bindings[2], (EmojiAppCompatTextView)bindings[1], (ImageView)bindings[7], (FrameLayout)bindings[8]);
        // All bits set until invalidateAll below narrows them to 8 and requests the first bind,
        // the one that attaches the listeners.
        this.mDirtyFlags = -1L;
        this.archiveBtn.setTag(null);
        this.deleteBtn.setTag(null);
        this.editBtn.setTag(null);
        this.itemLayout.setTag(null);
        this.pageName.setTag(null);
        this.projectEmoji.setTag(null);
        this.setRootTag(root);
        // Assigned before invalidateAll so the first bind pass attaches non-null listeners.
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback5 = new ClickCallback(this, 5);
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback2 = new ViewLongClickListener(this, 2);
        this.invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    static {
        // pageCover, projectMoreBtn, selectedLayout and actionLayout are found by id into slots 6
        // to 9; the constructor casts those slots to ImageView, ImageView, FrameLayout and
        // LinearLayout.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.pageCover, 6);
        ProjectDrawerItemBinding.sViewsWithIds.put(R.id.projectMoreBtn, 7);
        ProjectDrawerItemBinding.sViewsWithIds.put(R.id.selectedLayout, 8);
        ProjectDrawerItemBinding.sViewsWithIds.put(R.id.actionLayout, 9);
    }
}
