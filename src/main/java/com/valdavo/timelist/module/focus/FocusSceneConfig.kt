/*
 * Holds a fixed table of focus scenes, each pairing a display name with a background image and an
 * audio resource. It also keeps the user's chosen scene key in private shared preferences. Every
 * lookup takes a scene key that defaults to the stored choice. When the key is not in the table,
 * the lookup falls back to the rain scene's name, image or audio. createFragment reads the stored
 * key and passes it to the scene fragment along with the record and project.
 */
package com.valdavo.timelist.module.focus

import android.content.Context
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.utilities.AppContext

class FocusSceneConfig {

    class FocusScene(
        var key: String?,
        var displayName: String?,
        var imageRes: Int,
        var audioRes: Int,
        var copyrightInfo: String = "",
    )

    companion object {

        private const val prefsName = "sceneConfig"
        private const val selectedSceneKey = "selectedSceneNamePref"
        /**
         * Each map key equals the key field of its scene. A key that is not in this map makes the
         * getters below return the defaults.
         */
        private val scenes = hashMapOf<String, FocusScene>(
            "rain" to FocusScene(
                key = "rain",
                displayName = "雨天",
                imageRes = R.drawable.tl_focus_scene_rain,
                audioRes = R.raw.tl_focus_rain
            ),
            "ocean" to FocusScene(
                key = "ocean",
                displayName = "海洋",
                imageRes = R.drawable.tl_focus_scene_ocean,
                audioRes = R.raw.tl_focus_ocean
            ),
            "forest" to FocusScene(
                key = "forest",
                displayName = "森林",
                imageRes = R.drawable.tl_focus_scene_forest,
                audioRes = R.raw.tl_focus_forest
            ),
            "stream" to FocusScene(
                key = "stream",
                displayName = "溪水",
                imageRes = R.drawable.tl_focus_img_streamlet,
                audioRes = R.raw.tl_focus_stream
            ),
            "summer_night" to FocusScene(
                key = "summer_night",
                displayName = "夏夜",
                imageRes = R.drawable.tl_focus_scene_summer_night,
                audioRes = R.raw.tl_focus_summer_night
            ),
            "coffee" to FocusScene(
                key = "coffee",
                displayName = "咖啡馆",
                imageRes = R.drawable.tl_focus_img_coffee,
                audioRes = R.raw.tl_focus_coffee
            ),
        )

        /**
         * Fallbacks for unknown keys. They match the rain entry's name, audio and image.
         */
        private const val defaultSceneName = "雨天"
        private const val defaultSceneAudioRes = R.raw.tl_focus_rain
        private const val defaultSceneImageRes = R.drawable.tl_focus_scene_rain

        /**
         * Key reported as selected while the preferences hold no stored choice.
         */
        private var selectedSceneName = "rain"

        fun getCopyrightInfo(key: String?): String {
            return scenes[key]?.copyrightInfo ?: ""
        }

        /**
         * The scene key is read from preferences at call time and handed to the fragment as a
         * plain string.
         */
        fun createFragment(
            recordDetail: TrackTimeRecordDetail? = null,
            project: Project?,
        ): FocusSceneFragment {
            return FocusSceneFragment.newInstance(
                getSelectedSceneKey(),
                recordDetail,
                project
            )
        }

        /**
         * The default argument is evaluated on each call, so a call without a key reads
         * preferences every time. An unknown key yields the rain image.
         */
        fun getImageRes(sceneKey: String? = getSelectedSceneKey()): Int {
            return scenes[sceneKey]?.imageRes ?: defaultSceneImageRes
        }

        /**
         * Same fallback rule as getImageRes, so an unknown key gives "雨天".
         */
        fun getDisplayName(sceneKey: String? = getSelectedSceneKey()): String {
            return scenes[sceneKey]?.displayName ?: defaultSceneName
        }

        fun getAudioRes(sceneKey: String? = getSelectedSceneKey()): Int {
            return scenes[sceneKey]?.audioRes ?: defaultSceneAudioRes
        }

        /**
         * Reads with selectedSceneName as the fallback, so the result is "rain" until a key is
         * saved. The elvis keeps the return non-null because getString's result is nullable.
         */
        fun getSelectedSceneKey(): String {
            val sceneKey = AppContext.getContext()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(selectedSceneKey, selectedSceneName)
            return sceneKey ?: selectedSceneName
        }


        /**
         * apply writes to disk in the background, but the in-memory preferences change at once, so
         * getSelectedSceneKey sees the new key immediately. Passing null removes the stored entry,
         * so reads return "rain" again.
         */
        fun setSelectedSceneKey(sceneKey: String?) {
            AppContext.getContext()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putString(selectedSceneKey, sceneKey)
                .apply()
        }

    }
}
