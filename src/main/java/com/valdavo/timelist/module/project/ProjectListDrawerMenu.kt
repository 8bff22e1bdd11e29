/*
 * Builds a drawer panel with fixed inbox and today entries, a reorderable list of projects, and
 * buttons for adding projects, settings and the recycle bin. ProjectListDrawerMenu inflates the
 * layout, wires each view to a handler, and mostly forwards events to public listener fields that
 * the host assigns. Rows are kept by PageViewAdapter and bound by PageViewHolder.
 * PageItemTouchCallback lets the user drag rows up and down, reorders the adapter's list on each
 * step, and at the end of a gesture hands the renumbered list to projectListUpdateCallback.
 * Selection is held both by the isSelected state of the inbox and today views and by each
 * Project's isSelected flag, and each click handler clears the selection of the other entries.
 * setItems replaces the rows through a DiffUtil pass keyed on pid.
 */
package com.valdavo.timelist.module.project

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaskMenuPageListItemBinding
import util.getProjectCoverColor
import drawable.RoundedCircleDrawable as RoundedBackgroundDrawable
import logging.Logger
import recycler.BaseListAdapter
import recycler.BaseViewHolder
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.task.list.SelectedProjectStore
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.DisplayUtils

/**
 * Every public listener and callback below is read only when its event fires, so the host can
 * assign them at any time after construction.
 */
class ProjectListDrawerMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A null listener means its event is dropped, except for a row long-click, which is then
     * reported as not consumed.
     */
    var pageListItemListener: PageListItemListener? = null
    var pageListItemActionListener: PageListItemActionListener? = null
    var pageListItemMoveListener: PageListItemMoveListener? = null
    var pageAddListener: PageAddListener? = null
    var pageEditListener: PageEditListener? = null
    var pageMoreListener: PageMoreListener? = null
    var pageSettingListener: PageSettingListener? = null
    var pageRecycleListener: PageRecycleListener? = null

    /**
     * These receive the delete, edit and archive clicks of pageListEditItem through the relay
     * objects set in init.
     */
    var projectItemDeleteClickListener: ProjectListEditItem.PageItemDeleteClickListener? = null
    var projectItemEditClickListener: ProjectListEditItem.PageItemEditClickListener? = null
    var projectItemArchiveClickListener: ProjectListEditItem.PageItemArchiveClickListener? = null

    /**
     * Invoked with inboxProject or todayProject before the drawer updates its own selection state.
     */
    var inboxClickCallback: ((Project?) -> Unit?)? = null
    var todayClickCallback: ((Project?) -> Unit?)? = null

    /**
     * Receives the adapter's whole list after a drag ends, with orderId already renumbered; it is
     * skipped when the adapter has no list.
     */
    var projectListUpdateCallback: ((projects : ArrayList<Project>?) -> Unit?)? = null

    /**
     * Placeholder project with pid inbox, passed to inboxClickCallback; the uid is read once, when
     * the view is constructed.
     */
    private val inboxProject = Project("收集箱", UserSession.getInstance().uid, pid = "inbox")

    /**
     * Like inboxProject but with pid today, passed to todayClickCallback.
     */
    private val todayProject = Project("今天", UserSession.getInstance().uid, pid = "today")

    private var projectItems = arrayListOf(
        Project("收集箱", UserSession.getInstance().uid, pid = "inbox"),
        Project("今天", UserSession.getInstance().uid, pid = "today"),
    )

    /**
     * Returns the adapter's getItems2 result; the code here changes that list in place (selection
     * flags, order, removal) and then notifies the adapter.
     */
    fun getItems(): ArrayList<Project>?{
        return (recyclerView.adapter as PageViewAdapter).getItems2()
    }

    private var inboxView: View
    private var todayView: View
    private var recyclerView: RecyclerView
    private var pageListEditItem: ProjectListEditItem
    private var recycleBin: View
    private var addPageBtn: ImageView
    private var pageSettingBtn: ImageView

    init {
        inflate(context, R.layout.tl_task_list_drawer_menu, this)
        inboxView = findViewById(R.id.inbox)
        todayView = findViewById(R.id.today)
        recyclerView = findViewById(R.id.pageListView)

        inboxView.setOnClickListener { onInboxClicked(it) }
        todayView.setOnClickListener{onTodayClicked(it)}

        // Restores the initial highlight from the stored selection; when the stored project is
        // neither inbox nor today, both views keep their default state.
        val project = SelectedProjectStore.getSelectedProject(UserSession.getInstance().uid)
        if (project != null && project.isInbox()) {
            inboxView.isSelected = true
            todayView.isSelected = false
        } else if (project != null && project.isToday()) {
            inboxView.isSelected = false
            todayView.isSelected = true
        }

        pageListEditItem = findViewById(R.id.pageListEditItem)

        // Each relay reads the drawer's field at click time, so a listener assigned after init
        // still takes effect.
        pageListEditItem.pageItemDeleteClickListener = object: ProjectListEditItem.PageItemDeleteClickListener{
            override fun onDeleteClick(project: Project?) {
                projectItemDeleteClickListener?.onDeleteClick(project)
            }
        }
        pageListEditItem.pageItemEditClickListener = object: ProjectListEditItem.PageItemEditClickListener{
            override fun onEditClick(project: Project?) {
                projectItemEditClickListener?.onEditClick(project)
            }
        }
        pageListEditItem.pageItemArchiveClickListener = object: ProjectListEditItem.PageItemArchiveClickListener{
            override fun onArchiveClick(project: Project?) {
                projectItemArchiveClickListener?.onArchiveClick(project)
            }
        }

        recycleBin = findViewById(R.id.recycleBin)
        addPageBtn = findViewById(R.id.addPageBtn)
        pageSettingBtn = findViewById(R.id.pageSettingBtn)

        recyclerView.layoutManager = LinearLayoutManager(context)

        // The adapter's listeners are drawer-side objects fixed here; host listeners are reached
        // only through the drawer's fields.
        val pageAdapter = PageViewAdapter(context)
        pageAdapter.setMoreListener(object: PageMoreListener{
            // view is the row's root, so pageListEditItem.bind receives the row's on-screen bounds
            // together with its project.
            override fun onMoreClick(project: Project?, view: View) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                pageListEditItem.bind(project, rect)
            }
        })
        pageAdapter.setEditListener(object :PageEditListener{
            // Called from PageItemTouchCallback.clearView when a drag started but no move step
            // followed.
            override fun onEditPage(page: Project?, view: View) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
            }
        })
        pageAdapter.setItemListener(object :PageListItemListener{
            override fun onItemClick(view: View, page: Project?) {
                // dragging is still true here when a drag ended without any move step; such a
                // click only resets the drag state and is not passed on.
                if(pageAdapter.getDragging()){
                    pageAdapter.setDragging(false)
                    pageAdapter.getSelectedViews().clear()
                    return
                }
                pageAdapter.setDragging(false)
                pageAdapter.getSelectedViews().clear()

                pageListItemListener?.onItemClick(view, page)

                //点击列表后取消inbox/today选中状态
                pageAdapter.getItems2()?.forEach {
                    it.isSelected = false
                }
                // The clicked page becomes the only flagged item; rows show this on their next
                // bind.
                page?.isSelected = true
                // Posting defers the full rebind until the current click handling has finished, so
                // the list is not rebound from inside its own row's click callback.
                view.post(Runnable { refreshAdapter(pageAdapter) })

                inboxView.isSelected = false
                todayView.isSelected = false

            }

            override fun onItemLongClick(view: View, page: Project?): Boolean {
                return if(pageListItemListener != null) pageListItemListener!!.onItemLongClick(view, page) else false
            }

            private fun refreshAdapter(adapter: PageViewAdapter){
                adapter.notifyDataSetChanged()
            }


        })
        pageAdapter.setItemActionListener(object :PageListItemActionListener{
            // The swipe callbacks are passed to the host unchanged.
            override fun onSwipeStart(view: View, page: Project?) {
                pageListItemActionListener?.onSwipeStart(view, page)
            }
            override fun onSwipeEnd(view: View, page: Project?) {
                pageListItemActionListener?.onSwipeEnd(view, page)
            }
            override fun onSwipeCancel(view: View, page: Project?) {
                pageListItemActionListener?.onSwipeCancel(view, page)
            }


        })

        pageAdapter.setItemMoveListener(object :PageListItemMoveListener{
            override fun onItemMoved(from: Int, to: Int) {
                // from and to are not read: the list has already been reordered by onMove, so its
                // current order is renumbered with the first item highest. With three items the
                // orderIds become 2, 1 and 0; with no list nothing is renumbered.
                val lastIndex = pageAdapter.getItems2()?.lastIndex ?: 0
                pageAdapter.getItems2()?.forEachIndexed { index, project ->
                    project.orderId = lastIndex - index
                }
                val projects = pageAdapter.getItems2()
                if (projects != null) {
                    projectListUpdateCallback?.invoke(projects)
                }
            }

        })
        recyclerView.adapter = pageAdapter
        // The callback shares the adapter so it can reorder the adapter's list and read and write
        // its drag state.
        val itemTouchHelper = ItemTouchHelper(
            PageItemTouchCallback(
                recyclerView.adapter as PageViewAdapter
            )
        )
        itemTouchHelper.attachToRecyclerView(recyclerView)

        addPageBtn.setOnClickListener {
            onAddPageClicked(it)
        }

        pageSettingBtn.setOnClickListener {
            onPageSettingClicked(it)
        }

        recycleBin.setOnClickListener{
            onRecycleBinClicked(it)
        }

    }

    fun refreshPages(){

    }

    fun releasePages(){

    }

    fun hideEditItem(){
        // GONE also removes the edit item from layout.
        pageListEditItem.visibility = View.GONE
    }

    fun removeItem(project: Project?){
        val items = (recyclerView.adapter as PageViewAdapter).getItems2()
        if (items != null) {
            // The index is taken before removal, because afterwards indexOf no longer finds the
            // project; matching uses Project's equals.
            val index = items.indexOf(project)
            (recyclerView.adapter as PageViewAdapter).getItems2()?.remove(project)
            (recyclerView.adapter as PageViewAdapter).notifyItemRemoved(index)
        }
    }

    private fun onInboxClicked(view: View){
        // The host is told first; the drawer then selects inbox, clears every row flag and rebinds
        // all rows.
        inboxClickCallback?.invoke(inboxProject)
        inboxView.isSelected = true
        todayView.isSelected = false
        // Rebinds the rows, none of them selected.
        getItems()?.forEach { it.isSelected = false }
        recyclerView.adapter?.notifyDataSetChanged()
    }
    private fun onTodayClicked(view: View){
        // Mirrors onInboxClicked with the today entry selected instead.
        todayClickCallback?.invoke(todayProject)
        inboxView.isSelected = false
        todayView.isSelected = true
        getItems()?.forEach { it.isSelected = false }
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun onAddPageClicked(view: View){
        pageAddListener?.onAddPage()
    }

    private fun onPageSettingClicked(view: View){
        pageSettingListener?.onPageSettingClick()
    }

    private fun onRecycleBinClicked(view: View){
        pageRecycleListener?.onRecycleBinClick()
    }

    /**
     * Besides the rows, holds the drag state shared by PageItemTouchCallback and the row click
     * handler in the drawer's init.
     */
    class PageViewAdapter(context: Context): BaseListAdapter<Project>(context){

        /**
         * Set true when a drag starts (onSelectedChanged), and set false by the first onMove step
         * or by the next row click.
         */
        private var dragging = false
        fun setDragging(d: Boolean){
            dragging = d
        }
        fun getDragging(): Boolean {
            return dragging
        }
        private var itemListener: PageListItemListener? = null
        private var itemActionListener: PageListItemActionListener? = null
        private var itemMoveListener: PageListItemMoveListener? = null
        private var itemEditListener: PageEditListener? = null
        private var moreListener: PageMoreListener? = null

        /**
         * Holds at most the one view being dragged: it is cleared at each drag start and by every
         * row click.
         */
        private val selectedViews = arrayListOf<View>()

        fun getSelectedViews(): ArrayList<View> {
            return selectedViews
        }

        /**
         * Adapter position where the current drag began, -1 between gestures; set only by the
         * first onMove of a gesture and reset in clearView.
         */
        var dragFromPosition = -1
        /**
         * Latest target position of the current drag, -1 between gestures.
         */
        var dragToPosition = -1

        fun setItemListener(listener: PageListItemListener?){
            itemListener = listener
        }
        fun getItemListener(): PageListItemListener? {
            return itemListener
        }
        fun setItemActionListener(listener: PageListItemActionListener?){
            itemActionListener = listener
        }
        fun getItemActionListener(): PageListItemActionListener? {
            return itemActionListener
        }
        fun setItemMoveListener(onItemMoveListener: PageListItemMoveListener?){
            itemMoveListener = onItemMoveListener
        }
        fun getItemMoveListener(): PageListItemMoveListener? {
            return itemMoveListener
        }
        fun setEditListener(listener: PageEditListener?){
            itemEditListener = listener
        }
        fun getEditListener(): PageEditListener? {
            return itemEditListener
        }

        fun setMoreListener(listener: PageMoreListener?){
            moreListener = listener
        }
        fun getMoreListener(): PageMoreListener? {
            return moreListener
        }

        override fun getItemId(position: Int): Long {
            // The project's id is the stable row id, so every project in the list needs a non-null
            // id or this throws.
            return getItems2()?.get(position)?.id!!
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolder<Project> {
            val binding: TaskMenuPageListItemBinding =
                TaskMenuPageListItemBinding.inflate(getInflater(), parent, false)
            // These handlers are copied into the binding once per created holder, so a listener
            // replaced later reaches only rows created afterwards.
            binding.setMenuItem(itemListener)
            binding.setMenuHandler(itemActionListener)
            binding.projectMoreBtn.setOnClickListener{onMoreButtonClicked(binding, it)}
            return PageViewHolder(binding)
        }

        private fun onMoreButtonClicked(binding: TaskMenuPageListItemBinding, view: View){
            // Reads binding.project at click time, so a recycled row reports the project it shows
            // now; the row's root, not the button, is passed as the view.
            moreListener?.onMoreClick(binding.project, binding.root)
        }

    }

    interface PageListItemListener {
        fun onItemClick(view: View, page: Project?)
        fun onItemLongClick(view: View, page: Project?): Boolean
    }

    interface PageListItemActionListener {
        fun onSwipeStart(view: View, page: Project?)
        fun onSwipeEnd(view: View, page: Project?)
        fun onSwipeCancel(view: View, page: Project?)
    }

    interface PageListItemMoveListener {
        /**
         * from is the first position of the finished drag and to its last, as recorded by
         * PageItemTouchCallback.
         */
        fun onItemMoved(from: Int, to: Int)
    }

    interface PageAddListener{
        fun onAddPage()
    }

    interface PageEditListener {
        fun onEditPage(page: Project?, view: View)
    }

    interface PageMoreListener {
        fun onMoreClick(page: Project?, view: View)
    }

    interface PageSettingListener {
        fun onPageSettingClick()
    }

    interface PageRecycleListener {
        fun onRecycleBinClick()
    }

    /**
     * Binds one Project into a TaskMenuPageListItemBinding row, including its selected state,
     * cover tint and icon visibility.
     */
    class PageViewHolder internal constructor(private val binding: TaskMenuPageListItemBinding) :
        BaseViewHolder<Project>(binding.root){

        init {
            binding.pageCover.setOnClickListener{
            }
        }
        private fun setCoverBackground(s: String){
            // An empty string selects the default cover resource; any other value must be a colour
            // Color.parseColor accepts, or it throws.
            if(!TextUtils.isEmpty(s)){
                binding.pageCover.background = RoundedBackgroundDrawable(Color.parseColor(s))
            }else{
                binding.pageCover.setBackgroundResource(R.drawable.tl_page_cover_bg)
            }
        }
        override fun bindItem(item: Project?) {
            super.bindItem(item)

            binding.setProject(item)
            // A null item is shown unselected.
            binding.root.isSelected = item?.isSelected ?: false
            // The cover is tinted with the project's cover colour, or a fixed colour when the item
            // is null.
            binding.pageCover.setImageTintList(
                ColorStateList.valueOf(
                    if(item!=null) item.getProjectCoverColor()  else
                        Color.parseColor("#E1E1E1")
                )
            )

            // The icon view is shown only for a non-null project whose hasIcon is true.
            when (item != null && item.hasIcon()) {
                true -> {
                    binding.projectEmoji.visibility = View.VISIBLE
                }
                false -> {
                    binding.projectEmoji.visibility = View.GONE
                }
            }
        }

        fun hideTopIcon(){
            // clearView calls this on the dragged row after a drag that moved; showTopIcon makes
            // the layout visible again.
            binding.actionLayout.visibility = View.GONE
        }

        fun hideBottomLabel(){
            binding.selectedLayout.visibility = View.GONE
        }

        fun showTopIcon(){
            binding.actionLayout.visibility = View.VISIBLE
        }

        fun showBottomLabel(){
            binding.selectedLayout.visibility = View.VISIBLE
        }

    }

    /**
     * Drives drag reordering: onMove updates the list step by step, onSelectedChanged and
     * clearView track the gesture, and the draw callbacks lift the dragged row.
     */
    class PageItemTouchCallback(
        private val adapter: PageViewAdapter
    ) : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Rows can only be dragged vertically and swiping is off, so onSwiped is never
            // reached.
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlags = 0
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Once any move happens, clearView takes the reorder path instead of the edit path.
            adapter.setDragging(false)
            var fromPosition = viewHolder.adapterPosition
            var toPosition = target.adapterPosition

            // Only the first step of a gesture sets the start. Dragging from 1 to 3 in two steps
            // gives from 1, to 2 and then to 3, and clearView reports (1, 3).
            if(adapter.dragFromPosition == -1)
                adapter.dragFromPosition = fromPosition

            adapter.dragToPosition = toPosition
            // Each step moves the item in the backing list as well as its view.
            adapter.getItems2()?.let { it.add(toPosition, it.removeAt(fromPosition)) }
            adapter.notifyItemMoved(fromPosition, toPosition)
            // Returning true tells ItemTouchHelper that the move was applied, so it keeps
            // following the dragged row.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)

            // On drag start the dragged view becomes the only selected view and dragging is set;
            // when the drag ends the holder is null and nothing is recorded here.
            if(actionState == ItemTouchHelper.ACTION_STATE_DRAG){
                if(viewHolder!=null) {
                    val view = viewHolder.itemView
                    if (view != null) {
                        adapter.getSelectedViews().clear()
                        adapter.setDragging(true)
                        adapter.getSelectedViews().add(view)
                    }
                }
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)

            // True only if the drag began and no onMove step followed; that path reports the row
            // through the edit listener and skips the move report.
            if(adapter.getDragging()){
                val pageHolder: PageViewHolder = viewHolder as PageViewHolder
                val position = recyclerView.getChildAdapterPosition(viewHolder.itemView)
                val page = adapter.getItems2()?.get(position)
                adapter.getEditListener()?.onEditPage(page, pageHolder.itemView)
                viewHolder.itemView.elevation = 0f
                Logger.tag("jdoe").log("clear view")
                return
            }
            if(adapter.getDragging() == false) {
                viewHolder.itemView.elevation = 0f
            }
            val pageHolder: PageViewHolder = viewHolder as PageViewHolder
            pageHolder.hideTopIcon()

            // The backing list was already reordered step by step in onMove.
            // Reset after notifying, so the next gesture records a fresh start position.
            adapter.getItemMoveListener()?.onItemMoved(adapter.dragFromPosition,adapter.dragToPosition)
            adapter.dragFromPosition = -1
            adapter.dragToPosition = -1

        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            Logger.tag("jdoe").log("onChildDraw")
            // The row is lifted by 10 dp only while the finger is still on it.
            if(isCurrentlyActive){
                viewHolder?.let {
                    it.itemView.elevation = DisplayUtils.dpToPxDefault(10).toFloat()
                }
            }

            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }

        override fun onChildDrawOver(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder?,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            Logger.tag("jdoe").log("onChildDrawOver")
            // Once the helper goes idle, the lift from onChildDraw is removed.
            if(actionState == ItemTouchHelper.ACTION_STATE_IDLE){
                viewHolder?.let {
                    it.itemView.elevation = 0f
                }
                Logger.tag("jdoe").log("onChildDrawOver idle")
            }
            super.onChildDrawOver(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }

    }

    /**
     * Compares two project lists for setItems, treating equal pid as the same row and delegating
     * the content check to Project.areContentsTheSame.
     */
    class PageItemsDiffCallback: DiffUtil.Callback{

        private val oldList: List<Project>
        private val newList: List<Project>

        constructor(oldList: List<Project>, newList: List<Project>){
            this.oldList = oldList
            this.newList = newList
        }
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Matching by pid lets a project whose fields changed be shown as an updated row
            // instead of a removed and an inserted one.
            return oldItem.pid == newItem.pid
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].areContentsTheSame(newList[newItemPosition])
        }

    }

    fun setItems(projects: ArrayList<Project>?){
        // A null argument is treated as an empty list, which clears every row.
        val adapter = recyclerView.adapter as PageViewAdapter
        //刷新列表
        val oldList = adapter.getItems2() ?: mutableListOf()
        val newList = projects ?: mutableListOf()
        // The diff is computed against the current list before it is replaced, because setItems2
        // below swaps out that list.
        val result = DiffUtil.calculateDiff(PageItemsDiffCallback(oldList, newList))
        // The adapter gets its own copy, so later changes to the caller's list do not reach the
        // adapter, and drag reordering does not change the caller's list.
        val list: ArrayList<Project> = arrayListOf()
        list.addAll(projects ?: arrayListOf())
        (recyclerView.adapter as PageViewAdapter).setItems2(list)
        // Dispatching after the swap lets the adapter bind the new rows as it receives the insert,
        // remove, move and change events.
        result.dispatchUpdatesTo(recyclerView.adapter as PageViewAdapter)
    }
}
