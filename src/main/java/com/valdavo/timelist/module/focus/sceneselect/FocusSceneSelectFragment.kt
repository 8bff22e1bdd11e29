package com.valdavo.timelist.module.focus.sceneselect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.exoplayer2.Player
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.module.focus.FocusSceneConfig
import app.databinding.FocusSceneListItemBinding
import app.databinding.FocusSceneSelectFragmentBinding
import imageloader.loadImage
import app.player.ExoPlayerWrapper
import recycler.BaseListAdapter
import recycler.BaseViewHolder
import recycler.GridSpacingDecoration
import app.ui.sounds.SoundViewModel

class FocusSceneSelectFragment : TLBaseFragment(), View.OnClickListener, Player.EventListener {

    val viewModel: SoundViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var mBinding: FocusSceneSelectFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FocusSceneSelectFragmentBinding.inflate(inflater, container, false)
        mBinding.focusSceneViewModel = viewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
        mBinding.playLayout.setOnClickListener(this)
        // Must run before onActivityCreated, because updatePlayState casts the grid's adapter to
        // SceneListAdapter, and a null adapter would make that cast throw.
        initSceneListView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.sceneNameText.text = FocusSceneConfig.getDisplayName()
        // Syncs the buttons with the player's current state first, since the listener added next
        // only reports later changes.
        updatePlayState(
            ExoPlayerWrapper.instance.playbackState,
            ExoPlayerWrapper.instance.getExoPlayer().playWhenReady
        )
        ExoPlayerWrapper.instance.addListener(this)
        viewModel.loadSounds()
    }

    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerWrapper.instance.removeListener(this)
    }

    private fun initSceneListView() {
        val sceneListView = mBinding.sceneListView
        // Three cells per row.
        sceneListView.layoutManager = GridLayoutManager(context, 3)
        val sceneAdapter = SceneListAdapter(context)
        sceneAdapter.listener = object : OnSceneSelectListener {
            override fun onSelected(item: String?) {
                // The key is stored before the grid is redrawn below, so each rebinding cell
                // compares against the new selection.
                FocusSceneConfig.setSelectedSceneKey(item)
                mBinding.sceneNameText.text = FocusSceneConfig.getDisplayName(item)

                // Repeat mode is set before the resource is loaded, then playback is started.
                ExoPlayerWrapper.instance.setRepeatOne()
                ExoPlayerWrapper.instance.playRawResource(FocusSceneConfig.getAudioRes(item))
                ExoPlayerWrapper.instance.play()

                // Redraws every cell so the old selection mark hides and the new one shows.
                mBinding.sceneListView.adapter?.notifyDataSetChanged()

            }

            override fun onTitleClick(item: String?) {
                val info = FocusSceneConfig.getCopyrightInfo(item)
                showToast(info)
            }
        }

        sceneListView.adapter = sceneAdapter
        mBinding.sceneListView.addItemDecoration(
            GridSpacingDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.focus_scene_divider_height
                )
            )
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.playLayout -> {
                if (ExoPlayerWrapper.instance.isPlaying) {
                    ExoPlayerWrapper.instance.pause()
                } else {
                    // Only an idle player gets the stored scene's audio loaded; otherwise play is
                    // called without loading anything.
                    if (ExoPlayerWrapper.instance.isIdle()) {
                        ExoPlayerWrapper.instance.setRepeatOne()
                        ExoPlayerWrapper.instance.playRawResource(FocusSceneConfig.getAudioRes())
                    }
                    ExoPlayerWrapper.instance.play()
                }
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super<Player.EventListener>.onPlayerStateChanged(playWhenReady, playbackState)
        updatePlayState(playbackState, playWhenReady)
    }

    /**
     * Maps player state to buttons: playing or buffering shows the pause button; idle, ended or
     * ready-but-paused shows the play button. For example, BUFFERING right after a scene is picked
     * shows pause. Any other state value changes nothing.
     */
    private fun updatePlayState(playbackState: Int, playWhenReady: Boolean) {
        if (playbackState == Player.STATE_READY && playWhenReady) {
            //播放中
            showPauseState()
        } else if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED || (playbackState == Player.STATE_READY && !playWhenReady)) {
            //暂停、等待中、播放完成
            showPlayState()
        } else if (playbackState == Player.STATE_BUFFERING) {
            //缓冲
            showPauseState()
        }
    }

    private fun showPlayState() {
        mBinding.pauseBtn.visibility = View.GONE
        mBinding.playBtn.visibility = View.VISIBLE
        // Rebinding every cell makes the selected cell recheck whether its playing animation
        // should run.
        val adapter = mBinding.sceneListView.adapter as SceneListAdapter
        adapter.refresh()
    }

    private fun showPauseState() {
        mBinding.pauseBtn.visibility = View.VISIBLE
        mBinding.playBtn.visibility = View.GONE
        val adapter = mBinding.sceneListView.adapter as SceneListAdapter
        adapter.refresh()
    }

    class SceneListViewHolder(
        private val mBinding: FocusSceneListItemBinding,
        listener: OnSceneSelectListener?
    ) : BaseViewHolder<String>(mBinding.root) {
        init {
            // Listeners are attached once per holder and read the key from the binding at click
            // time, so a recycled holder reports the item it currently shows.
            mBinding.root.setOnClickListener { onItemClick(listener, it) }
            mBinding.copyrightInfo.setOnClickListener { onCopyrightClick(listener, it) }
        }

        private fun onCopyrightClick(listener: OnSceneSelectListener?, view: View) {
            val item = mBinding.sceneName
            listener?.onTitleClick(item)
        }

        private fun onItemClick(listener: OnSceneSelectListener?, view: View) {
            val item = mBinding.sceneName
            listener?.onSelected(item)
        }

        override fun bindItem(item: String?) {
            // Keys are compared with ==, so a null item matches a null stored key.
            val selectedKey = FocusSceneConfig.getSelectedSceneKey()
            mBinding.setSceneName(item)
            mBinding.sceneImg.loadImage(FocusSceneConfig.getImageRes(item))
            mBinding.sceneNameText.text = FocusSceneConfig.getDisplayName(item)
            if (selectedKey == item) {
                mBinding.sceneSelectedIc.visibility = View.VISIBLE
                // Posting defers the check until the view's message queue runs it, and isPlaying
                // is read then, not at bind time.
                mBinding.playingAnim.post { onPlayingAnimStart() }
            } else {
                mBinding.sceneSelectedIc.visibility = View.GONE
            }
        }

        private fun onPlayingAnimStart() {
            if (ExoPlayerWrapper.instance.isPlaying) {
                mBinding.playingAnim.playAnimation()
            } else {
                mBinding.playingAnim.cancelAnimation()
            }
        }

    }

    class SceneListAdapter(context: Context?) : BaseListAdapter<String>(context) {
        /**
         * Holders get a forwarding object that reads this field on each click, so a listener
         * assigned after holders exist still receives their events.
         */
        var listener: OnSceneSelectListener? = null

        init {
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
            val binding = FocusSceneListItemBinding.inflate(getInflater(), parent, false)
            return SceneListViewHolder(binding, object : OnSceneSelectListener {
                override fun onSelected(item: String?) {
                    listener?.onSelected(item)
                }

                override fun onTitleClick(item: String?) {
                    listener?.onTitleClick(item)
                }
            })
        }

        /**
         * Ids equal positions, so an item's id changes if the list order changes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        fun refresh() {
            notifyDataSetChanged()
        }
    }

    /**
     * Both callbacks receive the scene key bound to the tapped cell, which may be null.
     */
    interface OnSceneSelectListener {
        fun onSelected(item: String?)
        fun onTitleClick(item: String?)
    }

}
