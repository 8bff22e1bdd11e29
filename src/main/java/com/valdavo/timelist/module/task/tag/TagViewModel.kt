/*
 * Keeps the user's tags in two lists: allTags, the full set loaded from TagRepo, and filteredTags,
 * the observable list shown to the UI. Repository calls run in launchIO. List changes and
 * LiveEvent posts follow in launchUI, so observers hear of an add, update or remove only after its
 * repository call returns.
 */
package com.valdavo.timelist.module.task.tag

import android.app.Application
import androidx.databinding.ObservableArrayList
import app.repo.TagRepo
import app.timelist.request.ApiRequestBase
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.Tag
import livedata.LiveEvent

class TagViewModel(application: Application) : ApiRequestBase(application) {

    private val repository = TagRepo(application)

    private val allTags = ArrayList<Tag>()

    var addedTags = LiveEvent<Tag>()

    var updatedTags = LiveEvent<Tag>()

    var removedTags = LiveEvent<Tag>()

    var filteredTags = ObservableArrayList<Tag>()

    fun loadTags(selectedTags: ArrayList<Tag>?) {
        launchIO {
            try {
                val tags = repository.getTags(getToken())
                // mark the tags that were already selected
                selectedTags?.forEach { tag ->
                    tags.find { it.name == tag.name }?.isChecked = true
                }

                launchUI {
                    filteredTags.clear()
                    filteredTags.addAll(tags)

                    allTags.clear()
                    allTags.addAll(tags)
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }

        }
    }

    fun addTag(tag: Tag) {
        launchIO {
            repository.addTag(tag)
            launchUI {
                // Only allTags gets the new tag; putting it into filteredTags is left to observers
                // of addedTags.
                allTags.add(0, tag)
                addedTags.post(tag)
            }
        }
    }

    fun updateTag(tag: Tag?) {
        if (tag == null) return
        launchIO {
            repository.updateTag(tag)
            launchUI { updatedTags.post(tag) }
        }
    }

    fun removeTag(tag: Tag?) {
        tag ?: return
        launchIO {
            repository.deleteTag(tag)
            launchUI {
                allTags.remove(tag)
                removedTags.post(tag)
            }
        }
    }

    /**
     * This is an exact name match against filteredTags, so a tag hidden by the current filter is
     * not found.
     */
    fun containsTagName(text: String): Boolean {
        return filteredTags.filter {
            it.name == text
        }.isNotEmpty()
    }

    fun filterTags(name: String?) {
        // An empty query restores allTags in its stored order, unsorted.
        if (name.isNullOrEmpty()) {
            filteredTags.clear()
            filteredTags.addAll(allTags)
            return
        }

        // This is a case-sensitive substring match, sorted by name: filtering "work" over home,
        // work, homework gives homework, work.
        val tags = allTags.filter { it.name.indexOf(name) != -1 }.sortedBy { it.name }
        filteredTags.clear()
        filteredTags.addAll(tags)
    }
}
