/*
 * The fragment is both the layout's row callback (set as the avatar model) and the owner of
 * UserProfileViewModel. Each edit opens a dialog seeded with the current value from viewModel.user
 * and writes the chosen value back through the matching update call.
 */
package com.valdavo.timelist.module.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.UserProfileFragmentBinding
import app.userprofile.UserProfileCallback
import app.userprofile.UserProfileDialogs
import app.userprofile.UserProfileViewModel
import com.valdavo.timelist.base.TLBaseFragment

/**
 * The signed-in user's profile: avatar, nickname, sex, age and area, each row opening its edit
 * dialog, and the logout button.
 */
class UserProfileFragment : TLBaseFragment(), UserProfileCallback {

    lateinit var binding: UserProfileFragmentBinding

    val viewModel: UserProfileViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserProfileFragmentBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
        // Lets the binding observe LiveData values in the view model for as long as the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setAvatarModel(this)
        binding.setUserInfo(viewModel)
        // Loaded after the bindings are set, so the values show as soon as they arrive.
        viewModel.loadUser()
    }

    override fun onEditNickname() {
        // If the user is not loaded yet, the dialog gets a null starting nickname.
        UserProfileDialogs.showNicknameDialog(context, viewModel.user.get()?.nickname) { viewModel.updateNickname(it) }
    }

    override fun onEditSex() {
        UserProfileDialogs.showSexDialog(context, viewModel.user.get()?.sexShow) { viewModel.updateSex(it) }
    }

    /**
     * The server takes no avatar, so the avatar row only shows the user's image.
     */
    override fun onEditAvatar() {}

    override fun onEditAge() {
        UserProfileDialogs.showAgeDialog(context, viewModel.user.get()?.age) { viewModel.updateAge(it) }
    }

    override fun onEditArea() {
        // The area dialog opens with no current value.
        UserProfileDialogs.showAreaDialog(context) { viewModel.updateArea(it) }
    }

    override fun onLogout() {
        viewModel.refreshUser()
    }
}
