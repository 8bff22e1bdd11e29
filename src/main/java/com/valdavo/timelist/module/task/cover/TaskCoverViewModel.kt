/*
 * A view model that holds the four cover groups as observable lists, so bound layouts are notified
 * of each add. loadCovers appends eight covers to each list in a fixed order. Color covers come
 * from color strings or shape resource names, and the other three groups come from resource names.
 * Nothing here clears the lists, so the caller decides when loading happens.
 */
package com.valdavo.timelist.module.task.cover

import android.app.Application
import androidx.databinding.ObservableArrayList
import app.timelist.request.ApiRequestBase
import com.valdavo.timelist.db.entry.querymap.Cover
import logging.Logger

class TaskCoverViewModel(application: Application) :
    ApiRequestBase(application) {
    /**
     * The lists are only appended to. An item's position is the order of its add call below.
     */
    var colorCovers = ObservableArrayList<Cover>()
    var universeCovers = ObservableArrayList<Cover>()
    var natureCovers = ObservableArrayList<Cover>()
    var cityCovers = ObservableArrayList<Cover>()

    fun loadCovers() {
        // The first two color covers are built from color strings and the remaining six from shape
        // resource names.
        colorCovers.add(Cover.createByColor("#019de1"))
        colorCovers.add(Cover.createByColor("#4d4d4d"))
        colorCovers.add(Cover.createByResourceShape("tl_task_cover_color_68ccca"))
        colorCovers.add(Cover.createByResourceShape("tl_task_cover_color_7b63ff"))
        colorCovers.add(Cover.createByResourceShape("tl_task_cover_color_a5de13"))
        colorCovers.add(Cover.createByResourceShape("tl_task_cover_color_e2e2e2"))
        colorCovers.add(Cover.createByResourceShape("tl_task_cover_color_f44e3b"))
        colorCovers.add(Cover.createByResourceShape("tl_task_cover_color_fbefcc"))
        // The universe, nature and city groups are all built by resource name through
        // Cover.createByResourceName, eight per group.
        universeCovers.add(Cover.createByResourceName("tl_task_cover_universe_galaxy_unsplash"))
        universeCovers.add(Cover.createByResourceName("tl_task_cover_universe_nasa_satellite_unsplash"))
        universeCovers.add(Cover.createByResourceName("tl_task_cover_universe_nasa_satellite_window_unsplash"))
        universeCovers.add(Cover.createByResourceName("tl_task_cover_universe_nasa_unsplash"))
        universeCovers.add(Cover.createByResourceName("tl_task_cover_universe_nebula_unsplash"))
        universeCovers.add(Cover.createByResourceName("tl_task_cover_universe_stars_galaxy_unsplash"))
        universeCovers.add(Cover.createByResourceName("tl_task_cover_universe_stars_one_unsplash"))
        universeCovers.add(Cover.createByResourceName("tl_task_cover_universe_stars_prober_unsplash"))
        natureCovers.add(Cover.createByResourceName("tl_task_cover_nature_beach_unsplash"))
        natureCovers.add(Cover.createByResourceName("tl_task_cover_nature_desert_unsplash"))
        natureCovers.add(Cover.createByResourceName("tl_task_cover_nature_farmland_unsplash"))
        natureCovers.add(Cover.createByResourceName("tl_task_cover_nature_forest2_unsplash"))
        natureCovers.add(Cover.createByResourceName("tl_task_cover_nature_forest_unsplash"))
        natureCovers.add(Cover.createByResourceName("tl_task_cover_nature_road_unsplash"))
        natureCovers.add(Cover.createByResourceName("tl_task_cover_nature_waterfall_unsplash"))
        natureCovers.add(Cover.createByResourceName("tl_task_cover_nature_snow_forest_unsplash"))
        cityCovers.add(Cover.createByResourceName("tl_task_cover_city1"))
        cityCovers.add(Cover.createByResourceName("tl_task_cover_city2"))
        cityCovers.add(Cover.createByResourceName("tl_task_cover_city3"))
        cityCovers.add(Cover.createByResourceName("tl_task_cover_city4"))
        cityCovers.add(Cover.createByResourceName("tl_task_cover_city5"))
        cityCovers.add(Cover.createByResourceName("tl_task_cover_city6"))
        cityCovers.add(Cover.createByResourceName("tl_task_cover_city7"))
        cityCovers.add(Cover.createByResourceName("tl_task_cover_city8"))

        // This writes one debug line per city cover, eight in all, with the URI each Cover reports
        // through getUriAsString.
        for (item in cityCovers) {
            Logger.tag("janedoe").d("cover uri is " + item.getUriAsString() + "\n")
        }
    }
}
