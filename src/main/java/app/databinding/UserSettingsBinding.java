/*
 * Binds a UserViewModel to MineFragmentBinding's views, filling the user name text and the avatar
 * image. The model's two ObservableFields are observed as local fields 0 and 1. A change to either
 * sets dirty bit 0x1 or 0x2, replacing the model sets 0x4, and invalidateAll sets 0x8.
 * executeBindings snapshots and clears these bits, then re-reads only the fields the set bits
 * affect. It writes the name through TextViewBindingAdapter and the head image URL through
 * ImageBindingAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.R;
import com.valdavo.timelist.user.TLUserInfo;

public class UserSettingsBinding extends MineFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 2 are absent here: 0 is the root, while 1 and 2 are the avatar and name views
        // the constructor reads directly.
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.userLayout, 4);
        sViewsWithIds.put(R.id.themeSettingBtn, 5);
        sViewsWithIds.put(R.id.historyBtn, 6);
        sViewsWithIds.put(R.id.feedbackBtn, 7);
        sViewsWithIds.put(R.id.toMarket, 8);
        sViewsWithIds.put(R.id.aboutBtn, 9);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView userNameText;

    /**
     * The constructor's invalidateAll replaces this value with 0x8. That bit is in both the 0xd
     * and 0xe masks, so the first pass fills both the name and the avatar.
     */
    private long mDirtyFlags = -1L;

    public UserSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the two bound views and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
            sIncludes, sViewsWithIds));
    }

    private UserSettingsBinding(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // 2 is the count of observed fields, matching the two cases in onFieldChange. Views go in
        // superclass parameter order, so slot 9 (aboutBtn) comes first.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[8]
            , (SimpleDraweeView) bindings[1]
            , (ConstraintLayout) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        // userAvatar is the superclass field assigned from slot 1 by the super call, so it already
        // exists when its tag is cleared.
        this.userAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 forces a full refresh because both update masks include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the view model's variable id; any other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setViewModel((app.user.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whatever updateRegistration(0, ...) last registered, the name
                // field read in executeBindings.
                return onChangeUserName((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserInfo((ObservableField<TLUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserName(ObservableField<java.lang.String> UserNameObservableField, int fieldId) {
        // Field id 0 is the change notification for the whole observable; other ids leave the
        // flags untouched and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(ObservableField<TLUserInfo> UserInfoObservableField, int fieldId) {
        // Same rule as the name handler, but it sets 0x2, which only the avatar mask 0xe includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.user.UserViewModel ViewModel) {
        // The field is stored before 0x4 is set so the requested rebind reads the new model;
        // notifyPropertyChanged(6) reports the change under the variable id setVariable accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags under one lock means changes that arrive
            // during the pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.user.UserViewModel viewModel = mViewModel;
        java.lang.String viewModelUserNameGet = null;
        java.lang.String viewModelUserInfoGetHeadimg = null;
        TLUserInfo viewModelUserInfoGet = null;
        ObservableField<java.lang.String> viewModelUserName = null;
        ObservableField<TLUserInfo> viewModelUserInfo = null;

        // 0xf covers all four bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the name bit 0x1, the model bit 0x4 and the refresh bit 0x8. An avatar-only
            // change (0x2) gives 0x2 & 0xd = 0, so the name is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getGreeting();
                }
                // Called even when the field is null, which drops the listener on any previously
                // observed field instead of leaving it attached.
                updateRegistration(0, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8. After setViewModel the flags are 0x4, which passes both
            // this mask and 0xd, so both views refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // Re-registering under id 1 keeps onFieldChange's case 1 pointing at the current
                // model's info field.
                updateRegistration(1, viewModelUserInfo);

                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    viewModelUserInfoGet = viewModelUserInfo.get();
                }

                // A missing model, field or info object leaves the URL null, and that null is
                // still passed on below.
                if (viewModelUserInfoGet != null) {
                    // read viewModel.userInfo.get().headimg
                    viewModelUserInfoGetHeadimg = viewModelUserInfoGet.getHeadimg();
                }
            }
        }
        // View writes happen outside the lock and follow the same masks as the reads, so a null
        // name is written to the text view rather than skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Called with null whenever the model, the info field, its value or the head image is
            // missing.
            binding.ImageBindingAdapter.setImageUrl(this.userAvatar, viewModelUserInfoGetHeadimg);
        }
    }
}
