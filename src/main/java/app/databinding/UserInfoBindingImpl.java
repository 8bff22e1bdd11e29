/*
 * Fills a user profile screen from a UserProfileViewModel and routes taps on its rows to a
 * UserProfileCallback. The model's user observable is registered in slot 0. Its changes and the
 * two setters OR bits into dirtyFlags and request a rebind. executeBindings then re-reads the user
 * and copies area, nickname, sex text, age and avatar URL into the views. Six ClickCallback
 * instances carry source ids 1 to 6 back into handleClick, which looks up the callback when the
 * tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valdavo.timelist.user.TLUserInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import callback.ClickCallback;
import binding.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.userprofile.UserProfileCallback;
import app.userprofile.UserProfileViewModel;

public class UserInfoBindingImpl extends UserProfileFragmentBinding implements ClickCallback.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final FrameLayout rootLayout;
	@NonNull
	private final TextView areaText;
	@NonNull
	private final TextView nicknameText;
	@NonNull
	private final TextView sexText;
	@NonNull
	private final TextView ageText;
	@Nullable
	private final View.OnClickListener mCallback6;
	@Nullable
	private final View.OnClickListener mCallback4;
	@Nullable
	private final View.OnClickListener mCallback5;
	@Nullable
	private final View.OnClickListener mCallback2;
	@Nullable
	private final View.OnClickListener mCallback3;
	@Nullable
	private final View.OnClickListener mCallback1;
	/**
	 * The bits are 0x1 user field changed, 0x2 callback set, 0x4 view model set and 0x8 full
	 * rebind. Reads use mask 0xd, so setting only the callback re-reads nothing.
	 */
	private long dirtyFlags = -1;

	public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array has 12 slots, all found by binding tag because sViewsWithIds is null; slot 0
		// is the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count of 1 gives the single observable slot, which holds the user field.
		super(bindingComponent, root, 1, (FrameLayout) bindings[7], (FrameLayout) bindings[9], (TextView) bindings[11], (FrameLayout) bindings[3], (FrameLayout) bindings[5], (SimpleDraweeView) bindings[2], (FrameLayout) bindings[1]);
		this.ageLayout.setTag(null);
		this.areaLayout.setTag(null);
		this.logoutBtn.setTag(null);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.areaText = (TextView) bindings[10];
		this.areaText.setTag(null);
		this.nicknameText = (TextView) bindings[4];
		this.nicknameText.setTag(null);
		this.sexText = (TextView) bindings[6];
		this.sexText.setTag(null);
		this.ageText = (TextView) bindings[8];
		this.ageText.setTag(null);
		this.nicknameLayout.setTag(null);
		this.sexLayout.setTag(null);
		this.userAvatar.setTag(null);
		this.userAvatarLayout.setTag(null);
		setRootTag(root);
		//设置点击监听
		this.mCallback6 = new ClickCallback(this, 6);
		this.mCallback4 = new ClickCallback(this, 4);
		this.mCallback5 = new ClickCallback(this, 5);
		this.mCallback2 = new ClickCallback(this, 2);
		this.mCallback3 = new ClickCallback(this, 3);
		this.mCallback1 = new ClickCallback(this, 1);
		// Queues the first pass, which fills the texts and is also the pass that attaches the six
		// listeners.
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeUserInfo((ObservableField<TLUserInfo>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeUserInfo(ObservableField<TLUserInfo> UserInfo, int fieldId) {
		// Only field id 0 marks the user dirty and asks for a rebind; other ids return false.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 3 sets the click callback and id 6 sets the view model; any other id returns false.
		if (3 == variableId) {
			setAvatarModel((UserProfileCallback) variable);
		} else if (6 == variableId) {
			setUserInfo((UserProfileViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 falls inside the read mask 0xd and is the only bit that attaches the click
			// listeners, so only a full rebind installs them.
			this.dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final void handleClick(int sourceId, View view) {
		boolean value = true;
		switch (sourceId) {
			case 1: {
				UserProfileCallback avatarModel = this.mAvatarModel;
				value = avatarModel != null;
				if (value) {
					avatarModel.onEditAvatar();
				}
				break;
			}
			case 2: {
				UserProfileCallback avatarModel = this.mAvatarModel;
				value = avatarModel != null;
				if (value) {
					avatarModel.onEditNickname();
				}
				break;
			}
			case 3: {
				UserProfileCallback avatarModel = this.mAvatarModel;
				value = avatarModel != null;
				if (value) {
					avatarModel.onEditSex();
				}
				break;
			}
			case 4: {
				UserProfileCallback avatarModel = this.mAvatarModel;
				value = avatarModel != null;
				if (value) {
					avatarModel.onEditAge();
				}
				break;
			}
			case 5: {
				UserProfileCallback avatarModel = this.mAvatarModel;
				value = avatarModel != null;
				if (value) {
					avatarModel.onEditArea();
				}
				break;
			}
			case 6: {
				UserProfileCallback avatarModel = this.mAvatarModel;
				value = avatarModel != null;
				if (value) {
					avatarModel.onLogout();
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void setAvatarModel(@Nullable UserProfileCallback callback) {
		// 0x2 matches neither the read mask nor the listener mask, so the pass that follows
		// changes no view; taps read this field directly.
		this.mAvatarModel = callback;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setUserInfo(@Nullable UserProfileViewModel user) {
		// Bit 0x4 re-reads the user through the new model and moves slot 0's listener onto that
		// model's user field.
		this.mUserInfo = user;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String age = null;
		String area = null;
		String nickname = null;
		String sex = null;
		String userAvatar = null;
		UserProfileViewModel UserInfo = this.mUserInfo;
		String userInfoAge = null;
		String userInfoArea = null;
		ObservableField<TLUserInfo> userInfoField = null;
		String userInfoGetHeadimg = null;
		String userInfoGetNickname = null;
		TLUserInfo userInfoGet = null;
		String userInfoGetSexShow = null;

		// Runs when the user changed, a new model arrived or a full rebind was asked for. With a
		// null model, field or user, every string stays null and the views receive null.
		if ((dirtyFlags & 0xdL) != 0) {
			if (UserInfo != null) {
				// read viewModel.userInfo
				userInfoField = UserInfo.getUser();
			}
			// Re-registers slot 0 so that later set calls on this model's user field reach
			// onChangeUserInfo; passing null drops the old listener.
			updateRegistration(0, userInfoField);

			if (userInfoField != null) {
				// read viewModel.userInfo.get()
				userInfoGet = userInfoField.get();
			}

			if (userInfoGet != null) {
				// read viewModel.userInfo.get().Age
				userInfoAge = userInfoGet.getAge();
				// read viewModel.userInfo.get().area()
				userInfoArea = userInfoGet.area();
				// read viewModel.userInfo.get().Nickname
				userInfoGetNickname = userInfoGet.getNickname();
				// read viewModel.userInfo.get().SexShow
				userInfoGetSexShow = userInfoGet.getSexShow();
				// read viewModel.userInfo.get().headimg
				userInfoGetHeadimg = userInfoGet.getHeadimg();
			}
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// 订阅点击事件
			this.ageLayout.setOnClickListener(this.mCallback4);
			this.areaLayout.setOnClickListener(this.mCallback5);
			this.logoutBtn.setOnClickListener(this.mCallback6);
			this.nicknameLayout.setOnClickListener(this.mCallback2);
			this.sexLayout.setOnClickListener(this.mCallback3);
			this.userAvatarLayout.setOnClickListener(this.mCallback1);
		}

		// Copies only under the same mask that guarded the reads, so values from skipped reads
		// never reach the views.
		if (((dirtyFlags & 0xdL) != 0)) {
			age = userInfoAge;
			area = userInfoArea;
			nickname = userInfoGetNickname;
			sex = userInfoGetSexShow;
			userAvatar = userInfoGetHeadimg;
		}
		//设置文本数据
		if ((dirtyFlags & 0xdL) != 0) {
			TextViewBindingAdapter.setText(this.areaText, area);
			TextViewBindingAdapter.setText(this.nicknameText, nickname);
			TextViewBindingAdapter.setText(this.sexText, sex);
			TextViewBindingAdapter.setText(this.ageText, age);
			//设置头像
			ImageBindingAdapter.setImageUrl(this.userAvatar, userAvatar);
		}
	}

}
