/*
 * Shows one fragment at a time in a container, keyed by tag. switchTo hides the fragment under
 * currentTag and, in the same transaction, shows or lazily creates the fragment for the new tag.
 * The tag survives recreation: saveCurrentTag runs in onSaveInstanceState and restoreTab in
 * onCreate, and both use the "currentTag" bundle key.
 */
package com.valdavo.timelist.utilities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentTabSwitcher {

    /**
     * Tag of the fragment shown last; the next switchTo looks it up to decide which fragment to
     * hide.
     */
    public String currentTag = "";
    public FragmentProvider provider;

    public FragmentTabSwitcher(FragmentProvider provider) {
        this.provider = provider;
    }

    /**
     * 切换到指定标签的Fragment, 没有 Fragment 将会创建
     */
    public void switchTo(String tag, FragmentManager fm) {
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment currentFragment = fm.findFragmentByTag(currentTag);
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            currentFragment.setUserVisibleHint(false);
        }
        String previousTag = currentTag;
        currentTag = tag;
        Fragment switchToFragment = fm.findFragmentByTag(currentTag);
        if (switchToFragment != null) {
            transaction.show(switchToFragment);
            switchToFragment.setUserVisibleHint(true);
        } else {
            switchToFragment = provider.createFragment(currentTag);
            // A null from the provider rejects the tag. currentTag goes back to its previous value
            // and the transaction is dropped without a commit.
            if (switchToFragment == null) {
                currentTag = previousTag;
                return;
            }
            transaction.add(provider.getContainerId(), switchToFragment, tag);
            switchToFragment.setUserVisibleHint(true);
        }

        // commit() throws IllegalStateException once the host's state has been saved, so switchTo
        // must run before onSaveInstanceState.
        transaction.commit();
    }

    public void restoreTab(String default_tag, FragmentManager fm, Bundle savedInstanceState) {
        String tag = restoreCurrentTag(savedInstanceState);
        // With no bundle, restoreCurrentTag returns the field as it stands. On a first launch that
        // value is empty, so default_tag is opened.
        if (TextUtils.isEmpty(tag)) {
            tag = default_tag;
        }
        switchTo(tag, fm);
    }

    /**
     * 在onCreate中调用,通过Bundle恢复当前tag
     */
    public String restoreCurrentTag(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentTag = savedInstanceState.getString("currentTag", "");
            return currentTag;
        }
        return currentTag;
    }

    /**
     * 在onSaveInstanceState中调用,通过Bundle存储当前tag
     */
    public void saveCurrentTag(Bundle outState) {
        outState.putString("currentTag", currentTag);
    }

    /**
     * createFragment may return null to refuse a tag. getContainerId is read only when a new
     * fragment is added.
     */
    public interface FragmentProvider {
        /**
         * 返回容器视图的id
         */
        int getContainerId();

        /**
         * 根据tag创建Fragment
         */
        Fragment createFragment(@NonNull String tag);
    }
}
