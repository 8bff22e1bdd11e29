package app.ui.sounds

import android.app.Application
import androidx.databinding.ObservableArrayList
import app.viewmodel3.BaseViewModel

/** The focus sound scenes to choose from, by scene key (FocusSceneConfig). */
class SoundViewModel(application: Application) : BaseViewModel(application) {
    val sounds = ObservableArrayList<String>()

    fun loadSounds() {
        sounds.clear()
        sounds.addAll(listOf("rain", "forest", "ocean", "stream", "coffee", "summer_night"))
    }
}
