/*
 * Hosts the bottom-bar tabs through FragmentTabSwitcher, which asks this class, as its
 * FragmentProvider, for the container and for a new fragment per tab tag. The project drawer
 * reports add, settings and recycle-bin clicks back here. MainViewModel owns the project data:
 * loadPage runs at start, whenever projectChanged emits, and on every PageChangeEvent from
 * EventBus. The current tab's tag is saved in onSaveInstanceState and handed to restoreTab in
 * onCreate, so a recreated activity reopens the same tab.
 */
package com.valdavo.timelist.module.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.databinding.ActivityMainBinding
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.chart.ChartFragment
import com.valdavo.timelist.module.mine.MineFragment
import com.valdavo.timelist.module.project.ProjectAddDialog
import com.valdavo.timelist.module.project.ProjectListDrawerMenu
import com.valdavo.timelist.module.project.ProjectManagerActivity
import com.valdavo.timelist.module.project.event.PageChangeEvent
import com.valdavo.timelist.module.task.list2.TaskListFragment2
import com.valdavo.timelist.module.task.recycle.TaskRecycleActivity
import com.valdavo.timelist.module.track.cal.TrackTimeCalFragment
import com.valdavo.timelist.utilities.FragmentTabSwitcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页: the task list, time records, charts and "mine" as four tabs of the bottom bar, with the
 * project drawer at the start edge.
 */
class MainActivity : TLBaseActivity(), FragmentTabSwitcher.FragmentProvider,
    ProjectListDrawerMenu.PageAddListener, ProjectListDrawerMenu.PageSettingListener,
    ProjectListDrawerMenu.PageRecycleListener {

    private lateinit var binding: ActivityMainBinding

    private val mainViewModel: MainViewModel by viewModels()

    private val tabSwitcher = FragmentTabSwitcher(this)

    val drawerLayout: DrawerLayout
        get() = binding.drawerLayout

    val projectListDrawerMenu: ProjectListDrawerMenu
        get() = binding.projectListDrawerMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Gives the binding a lifecycle, so LiveData used in the layout updates it.
        binding.lifecycleOwner = this
        binding.viewModel = mainViewModel
        bindViewModel(mainViewModel)

        projectListDrawerMenu.pageAddListener = this
        projectListDrawerMenu.pageSettingListener = this
        projectListDrawerMenu.pageRecycleListener = this
        // The drawer's reordered list is handed to the view model to save.
        projectListDrawerMenu.projectListUpdateCallback = { mainViewModel.saveProjectOrder(it) }
        mainViewModel.projectChanged.observe(this) { mainViewModel.loadPage() }

        binding.bottomNavigationView.setOnNavigationItemSelectedListener(::onTabSelected)
        // Home is the fallback tab when there is no saved state.
        tabSwitcher.restoreTab(TAB_HOME, supportFragmentManager, savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so the subscription spans the
        // activity's whole life. EventBus.register needs the @Subscribe method below to exist.
        EventBus.getDefault().register(this)
        mainViewModel.loadPage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tabSwitcher.saveCurrentTag(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun onTabSelected(item: MenuItem): Boolean {
        // Unknown ids, homeTab among them, map to TAB_HOME.
        val tag = when (item.itemId) {
            R.id.recordTab -> TAB_RECORD
            R.id.chartTab -> TAB_CHART
            R.id.mineTab -> TAB_MINE
            else -> TAB_HOME
        }
        tabSwitcher.switchTo(tag, supportFragmentManager)
        // Returning true lets the bar show the item as selected.
        return true
    }

    override fun getContainerId(): Int = R.id.fragmentContainer

    /**
     * Must cover the same tags as onTabSelected. Any other tag, home included, builds
     * TaskListFragment2.
     */
    override fun createFragment(tag: String): Fragment = when (tag) {
        TAB_RECORD -> TrackTimeCalFragment()
        TAB_CHART -> ChartFragment()
        TAB_MINE -> MineFragment()
        else -> TaskListFragment2()
    }

    /**
     * Shows the project in the task list: switches to the home tab and closes the drawer.
     */
    fun selectProject(project: Project) {
        drawerLayout.closeDrawer(Gravity.START)
        // Setting the selected id runs onTabSelected, which switches to home. The task list is
        // then looked up by the TAB_HOME tag, and if that isn't a TaskListFragment2, nothing is
        // refreshed.
        binding.bottomNavigationView.selectedItemId = R.id.homeTab
        (supportFragmentManager.findFragmentByTag(TAB_HOME) as? TaskListFragment2)?.refreshProject(project)
    }

    override fun onAddPage() {
        // A null result adds no project.
        ProjectAddDialog.show(supportFragmentManager) { project ->
            project?.let { mainViewModel.addProject(it) }
        }
    }

    override fun onPageSettingClick() {
        ProjectManagerActivity.start(this)
    }

    override fun onRecycleBinClick() {
        startActivity(Intent(this, TaskRecycleActivity::class.java))
    }

    /**
     * Any project added, changed, archived or deleted elsewhere reloads the drawer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageChangeEvent(event: PageChangeEvent) {
        mainViewModel.loadPage()
    }

    companion object {
        /**
         * These strings go to switchTo, createFragment and the saved state, and TAB_HOME is also
         * used with findFragmentByTag. Renaming one therefore affects all of those uses.
         */
        const val TAB_HOME = "home"
        const val TAB_RECORD = "record"
        const val TAB_CHART = "chart"
        const val TAB_MINE = "mine"

    }
}
