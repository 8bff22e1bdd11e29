/*
 * Shows one time-track record and lets the user edit its title, start time, duration and project,
 * sending every change to the view model. The record comes from the fragment arguments and is
 * handed to the view model in onActivityCreated, after the LiveData observers are registered.
 * Matching entries open a recommendation popup under the title, the project list opens a selection
 * dialog, and any message ends the activity. A typed title lives only in the text field until
 * keepTypedTitle pushes it, which happens before each dialog change and in isChecked.
 */
package com.valdavo.timelist.module.track.detail

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.TrackTimeRecordDetailFragmentBinding
import app.track.ui.TrackTitleRecommendPopup
import app.util.CoverImageLoader
import app.util.DATE_TIME_PATTERN
import app.util.parseDate
import helper.TLUtilities
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.common.ui.TLAlertDialog
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.TrackEntry
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.project.ProjectSelectDialog
import com.valdavo.timelist.module.task.widget.TaskDatePickBottomSheetDialog
import com.valdavo.timelist.recommend.TrackTitleRecommendView
import com.valdavo.timelist.utilities.KeyboardUtils
import logging.Logger
import java.util.Calendar

class TrackTimeRecordDetailFragment : TLBaseFragment(), TrackTitleRecommendView.TrackTitleClickListener {
    private val viewModel: TrackTimeRecordDetailViewModel by viewModels()
    private lateinit var mBinding: TrackTimeRecordDetailFragmentBinding

    /**
     * Set once the title gains focus or is typed into; nothing in this class sets it back to
     * false, so every later keepTypedTitle call copies the field text.
     */
    private var titleEdited: Boolean = false
    /**
     * True only while onItemClick puts focus back on the title, so the focus listener neither
     * clears the picked entry nor starts a new search.
     */
    private var restoringFocus: Boolean = false
    private var projectPopup: TrackTitleRecommendPopup? = null

    /**
     * The popup is built once from the first entries; later calls reuse it, show it below the
     * title only if it is hidden, and refresh its items.
     */
    private fun showProjectPopup(entries: ArrayList<TrackEntry>) {
        if (projectPopup == null) {
            projectPopup = TrackTitleRecommendPopup(context, entries)
            projectPopup?.listener = this
        }
        projectPopup?.let {
            if (!it.isShowing)
                it.showBelow(mBinding.trackTitle)
        }
        projectPopup?.setRecommendItems2(entries)
    }

    /**
     * The message text is ignored: any value on the message LiveData finishes the activity.
     */
    private fun finishActivity(text: String?) {
        activity?.finish()
    }

    private fun showProjectSelectDialog(projects: List<Project>) {
        // Preselects the project whose name equals the picked entry's pName; with no entry or no
        // match the dialog opens with nothing selected.
        val selectedProject = projects.firstOrNull { it.name == viewModel.entry?.pName }

        val dialog = ProjectSelectDialog()
        dialog.selectedProject = selectedProject
        // A null pick, meaning nothing was chosen, leaves the record unchanged.
        dialog.onProjectSelected = { project ->
            if (project != null)
                viewModel.updateProject(project)
        }
        dialog.show(childFragmentManager, "project_dialog")
    }

    private fun saveRecord() {
        // Only loads projects; the result reaches showProjectSelectDialog through the projects
        // observer, so saving opens the project dialog.
        viewModel.loadProjects()
    }

    private val record: TrackTimeRecordDetail?
        get() = arguments?.getParcelable("record")

    private fun onStartTimeClick(v: View?) {
        val detail = viewModel.detail
        detail.get()?.let { item ->
            item.startTime?.let {
                // Tries the default pattern and then DATE_TIME_PATTERN; if neither parses, no
                // picker is shown.
                val d = it.parseDate() ?: it.parseDate(DATE_TIME_PATTERN)
                if (d != null) {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.time = d
                    TaskDatePickBottomSheetDialog().apply {
                        // Calendar months are zero-based, so March reads as 2 and is passed as 3.
                        setStartDateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))

                        // Hides the end date, the include-time switch and the clear action, so
                        // only a start date and time can be picked.
                        isEndDateVisible = false
                        isIncludeTimeVisible = false
                        isClearDateVisible = false
                        isTimeSelected = true
                        confirmCallback = { sd, st, _, _ ->
                            val d = TLUtilities.toDate(sd, st)
                            keepTypedTitle()
                            if (d != null)
                                viewModel.updateStartDate(d)
                        }
                    }.show(childFragmentManager, "date_pick")
                }
            }
        }
    }

    private fun onDurationClick(v: View?) {
        val dialog: TrackDurationPickerDialog = TrackDurationPickerDialog()
        dialog.titleText = "修改"
        val detail = viewModel.detail
        // The stored duration is multiplied by 1000 for the dialog, so 90 becomes 90000; with no
        // detail or no duration the dialog keeps its own default.
        dialog.duration = detail.get()?.duration?.times(1000) ?: dialog.duration
        dialog.durationListener = (object : TrackDurationPickerDialog.OnDurationSelectedListener {
            override fun onDurationSelected(d: Long) {
                keepTypedTitle()
                viewModel.updateDuration(d)
            }
        })
        dialog.show(childFragmentManager, "")
    }

    private fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.sameEntries.observe(viewLifecycleOwner) { entries -> showProjectPopup(entries) }
        viewModel.message.observe(viewLifecycleOwner) { text -> finishActivity(text) }
        viewModel.projects.observe(viewLifecycleOwner) { projects -> showProjectSelectDialog(projects) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = TrackTimeRecordDetailFragmentBinding.inflateView(inflater!!, container, false)
        // The layout binds to the view model through its trackDetail variable.
        mBinding.trackDetail = viewModel
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.dateLayout.setOnClickListener { v: View? -> this.onStartTimeClick(v) }
        mBinding.durationLayout.setOnClickListener { v: View? -> this.onDurationClick(v) }
        mBinding.trackTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only edits made while the field has focus count; onItemClick clears focus before
                // its setText, so that text does not start a search.
                if (mBinding.trackTitle.hasFocus()) {
                    titleEdited = true
                    // Typing unlinks any picked recommendation before searching for entries that
                    // match the new text.
                    viewModel.entry = null
                    viewModel.searchEntries(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mBinding.trackTitle.onFocusChangeListener = OnFocusChangeListener { v: View, hasFocus: Boolean ->
            if (hasFocus && !restoringFocus) {
                titleEdited = true
                viewModel.entry = null
                viewModel.searchEntries(mBinding.trackTitle.getEditableText().toString())
            }
        }

        mBinding.trackTitle.setOnClickListener { v: View? ->
            Logger.tag("dev").d("trackTitle onClick")
            KeyboardUtils.showSoftInput(v!!)
        }

        mBinding.pageLayout.setOnClickListener { v: View -> this.onSaveClick(v) }
    }

    fun showDeleteDialog() {
        // Returns without a dialog when the fragment is not attached to a context.
        if (context == null) return
        TLAlertDialog.Builder(childFragmentManager)
            .setMessage("确定删除此条记录？")
            .setPositiveButton("确定") { dialog: DialogInterface, which: Int -> onDeleteConfirmed(dialog, which) }
            .setNegativeButton("取消") { dialog: DialogInterface, which: Int -> onDeleteCancelled(dialog, which) }
            .show()
    }

    private fun onSaveClick(v: View) {
        saveRecord()
    }

    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.delete()
    }

    override fun isChecked(): Boolean {
        keepTypedTitle()
        // Pushes the typed title before the base class check runs.
        return super.isChecked()
    }

    /** Hands a typed title to the view model, on leaving and before a change that rebinds the screen. */
    private fun keepTypedTitle() {
        if (titleEdited) {
            val text: String = mBinding.trackTitle.getText().toString()
            viewModel.updateTitle(text)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are registered before showDetail and loadSameEntry, so the results of those
        // calls reach them.
        observeViewModel()
        viewModel.showDetail(record)
        viewModel.loadSameEntry()
    }


    override fun onItemClick(view: View, entry: TrackEntry?) {
        // Focus is cleared first so that the setText calls below do not mark the title as edited
        // or start a search.
        mBinding.trackTitle.clearFocus()
        mBinding.trackTitle.setText(entry?.title)
        mBinding.pageName.setText(entry?.pName)
        val uri = CoverImageLoader.parseUri(entry?.pCover)
        val b = CoverImageLoader.colorFromUri(uri)
        // The folder icon is tinted with a color taken from the entry's cover URI.
        mBinding.folderImg.setImageTintList(ColorStateList.valueOf(b))
        viewModel.entry = entry
        // Kept in the record at once, as a picked project is, so a later rebind shows it.
        entry?.title?.let { viewModel.updateTitle(it) }
        projectPopup?.dismiss()
        // The flag is held only around requestFocus, so later focus gains by the user still start
        // a search.
        restoringFocus = true
        mBinding.trackTitle.requestFocus()
        restoringFocus = false
    }

    companion object {
        /**
         * Stores the record, which may be null, under the key that the record getter reads.
         */
        fun newInstance(record: TrackTimeRecordDetail?): TrackTimeRecordDetailFragment {
            val fragment = TrackTimeRecordDetailFragment()
            val args = Bundle()
            args.putParcelable("record", record)
            fragment.arguments = args
            return fragment

        }
    }
}
