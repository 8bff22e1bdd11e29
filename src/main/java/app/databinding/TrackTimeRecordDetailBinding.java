/*
 * Shows one track time record: its title, date, duration and id, the name and tint of its project,
 * a total duration and an entry count. All of these are read from four ObservableFields of a
 * TrackTimeRecordDetailViewModel. Setting the view model, or a change to one of those fields,
 * raises a dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock and re-reads only the dirty fields. It follows each value down through possible nulls,
 * re-registers a listener on each field and writes the results into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TrackTimeRecordDetailBinding extends TrackTimeRecordDetailFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Views found by id rather than by tag go to slots 9 to 13. Slot 0 is the root, and slots 1 to
    // 8 are the tagged views that receive values.
    viewsWithIds.put(com.valdavo.timelist.R.id.durationLayout, 9);
    viewsWithIds.put(com.valdavo.timelist.R.id.dateLayout, 10);
    viewsWithIds.put(com.valdavo.timelist.R.id.pageLayout, 11);
    viewsWithIds.put(com.valdavo.timelist.R.id.totalLayout, 12);
    viewsWithIds.put(com.valdavo.timelist.R.id.deleteBtn, 13);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  @NonNull
  private final com.valdavo.timelist.theme.TLTextView titleView;
  /**
   * Bits: 0x1 durationText, 0x2 detail, 0x4 project and 0x8 countText field changed; 0x10 view
   * model replaced; 0x20 full invalidation.
   */
  private long dirtyFlags = -1L;

  public TrackTimeRecordDetailBinding(@Nullable DataBindingComponent bindingComponent,
     @NonNull View root) {
      // 14 slots: the root, eight bound views and five id-only views.
      this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }
  private TrackTimeRecordDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 4 is the count of observed ObservableFields, under local ids 0 to 3.
      super(bindingComponent, root, 4
          , (android.widget.LinearLayout) bindings[10]
          , (android.widget.TextView) bindings[13]
          , (android.widget.LinearLayout) bindings[9]
          , (com.valdavo.timelist.theme.TLImageView) bindings[5]
          , (android.widget.LinearLayout) bindings[11]
          , (android.widget.TextView) bindings[6]
          , (android.widget.TextView) bindings[7]
          , (android.widget.LinearLayout) bindings[12]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[2]
          , (com.valdavo.timelist.theme.TLEditText) bindings[1]
          );
    this.folderImg.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // titleView is held here rather than in the superclass, and it receives the count text.
    this.titleView = (com.valdavo.timelist.theme.TLTextView) bindings[8];
    this.titleView.setTag(null);
    this.pageName.setTag(null);
    this.totalDurationText.setTag(null);
    this.trackDate.setTag(null);
    this.trackDuration.setTag(null);
    this.trackId.setTag(null);
    this.trackTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask in executeBindings, so this single bit re-reads all four fields.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 is the view model; other ids return false.
    if (6 == variableId) {
        setTrackDetail((com.valdavo.timelist.module.track.detail.TrackTimeRecordDetailViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTrackDetail(@Nullable com.valdavo.timelist.module.track.detail.TrackTimeRecordDetailViewModel TrackDetail) {
    this.mTrackDetail = TrackDetail;
    synchronized(this) {
        // 0x10 is in all four masks, so a new view model refreshes every view.
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local ids follow updateRegistration below: 0 durationText, 1 detail, 2 project, 3
            // countText. The casts hold because only those ObservableFields are registered under
            // those ids.
            return onChangeViewModelTotalDurationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelRecord((androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail>) object, fieldId);
        case 2 :
            return onChangeViewModelPage((androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.Project>) object, fieldId);
        case 3 :
            return onChangeViewModelEntryCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTotalDurationText(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalDurationText, int fieldId) {
    // field id 0 means the whole observed object changed
    if (fieldId == 0) {
      synchronized(this) {
          // Returning true makes ViewDataBinding schedule a rebind that picks up this field's bit.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRecord(androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail> ViewModelRecord, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPage(androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.Project> ViewModelPage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEntryCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelEntryCountText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Zeroing under the lock lets a change that arrives mid-pass set new bits for the next
        // pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Read once, so every field in this pass comes from the same view model.
    com.valdavo.timelist.module.track.detail.TrackTimeRecordDetailViewModel trackDetail = this.mTrackDetail;
    java.lang.String totalDurationTextGet = null;
    java.lang.String detailRecordDurationText = null;
    java.lang.String detailRecordDateText = null;
    com.valdavo.timelist.db.entry.Project pageGet = null;
    com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail detailRecordGet = null;
    com.valdavo.timelist.db.entry.TrackTimeRecord detailRecordRecord = null;
    java.lang.String entryCountTextGet = null;
    java.lang.String detailRecordTitle = null;
    androidx.databinding.ObservableField<java.lang.String> entryCountText = null;
    androidx.databinding.ObservableField<java.lang.String> durationText = null;
    androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.Project> page = null;
    java.lang.String detailRecordRecordTid = null;
    androidx.databinding.ObservableField<com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail> detailRecord = null;
    java.lang.String pageGetName = null;

    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 means the duration field changed, the view model was replaced, or the binding was
        // fully invalidated.
        if ((dirtyFlags & 0x31L) != 0) {

                if (trackDetail != null) {
                    // read trackDetail.durationText
                    durationText = trackDetail.getDurationText();
                }
            // Registering null when the view model is null drops the listener on the previous
            // durationText field.
            updateRegistration(0, durationText);


            // get() may return null, and setText then receives null.
            if (durationText != null) {
                // read trackDetail.durationText.get()
                totalDurationTextGet = durationText.get();
            }
        }
        // The chain runs view model, field, detail, record. A null at any step leaves everything
        // below it null. For example, a detail with no record still shows its title but passes
        // null date, duration and id.
        if ((dirtyFlags & 0x32L) != 0) {

                if (trackDetail != null) {
                    // read trackDetail.detail
                    detailRecord = trackDetail.getDetail();
                }
            updateRegistration(1, detailRecord);


            if (detailRecord != null) {
                // read trackDetail.detail.get()
                detailRecordGet = detailRecord.get();
            }


                // The title comes from the detail itself, while date, duration and tid come from
                // its nested record.
                if (detailRecordGet != null) {
                    // read trackDetail.detail.get().title
                    detailRecordTitle = detailRecordGet.getTitle();
                    // read trackDetail.detail.get().record
                    detailRecordRecord = detailRecordGet.getRecord();
                }


                if (detailRecordRecord != null) {
                    // read trackDetail.detail.get().record.dateText
                    detailRecordDateText = detailRecordRecord.getDateText();
                    // read trackDetail.detail.get().record.durationText
                    detailRecordDurationText = detailRecordRecord.getDurationText();
                    // read trackDetail.detail.get().record.tid
                    detailRecordRecordTid = detailRecordRecord.getTid();
                }
        }
        // The project is held in the local named page. A null Project leaves pageGet null, and
        // that null is still passed to applyProjectTint.
        if ((dirtyFlags & 0x34L) != 0) {

                if (trackDetail != null) {
                    // read trackDetail.project
                    page = trackDetail.getProject();
                }
            updateRegistration(2, page);


            if (page != null) {
                // read trackDetail.project.get()
                pageGet = page.get();
            }


                if (pageGet != null) {
                    // read trackDetail.project.get().name
                    pageGetName = pageGet.getName();
                }
        }
        // The count text read here is what ends up in titleView.
        if ((dirtyFlags & 0x38L) != 0) {

                if (trackDetail != null) {
                    // read trackDetail.countText
                    entryCountText = trackDetail.getCountText();
                }
            updateRegistration(3, entryCountText);


            if (entryCountText != null) {
                // read trackDetail.countText.get()
                entryCountTextGet = entryCountText.get();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {
        // Each view block repeats the mask of the field it reads, so a view is written only in the
        // pass that re-read its value. For example, with only 0x8 set, just titleView changes.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDurationText, totalDurationTextGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackDate, detailRecordDateText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackDuration, detailRecordDurationText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackId, detailRecordRecordTid);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTitle, detailRecordTitle);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entryCountTextGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // Receives the whole Project, possibly null, not just its name.
        app.track.ui.ProjectTintBindings.applyProjectTint(this.folderImg, pageGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageName, pageGetName);
    }
  }
}
