package imagecache;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.infer.annotation.Nullsafe;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.logging.FLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import com.facebook.cache.common.CacheKey;

/**
 * Key-value cache for encoded images.
 *
 * <p> Putting a value in the cache stores a new reference to the value, so ownership of the
 * original reference is not transferred to the cache. Getting a value from the cache returns a
 * new reference to the cached value (if present); the caller owns it and is responsible to close
 * it.
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public class ImageCache  {
  private static final Class<?> TAG = ImageCache.class;

  /**
   * Every read and write of entries happens while holding this instance's monitor.
   */
  @GuardedBy("this")
  private Map<CacheKey, EncodedImage> entries = new HashMap<>();

  private ImageCache() {
  }

  /**
   * Creates a new instance of ImageCache.
   *
   */
  public static ImageCache create() {
    return new ImageCache();
  }

  private synchronized void logCount() {
    FLog.v(TAG, "Count = %d", entries.size());
  }

  /**
   * Clears the cache.
   */
  public void clear() {
    List<EncodedImage> oldEntries;
    // Entries are copied and the map emptied under the lock, then closed after it is released, so
    // close() never runs while the cache monitor is held.
    synchronized (this) {
      oldEntries = new ArrayList<>(entries.values());
      entries.clear();
    }
    for (int i = 0; i < oldEntries.size(); i++) {
      final EncodedImage oldEntry = oldEntries.get(i);
      // The map accepts null values, so those are skipped rather than closed.
      if (oldEntry != null) {
        oldEntry.close();
      }
    }
  }

  /**
   * Checks whether the cache holds a valid value for the given key. An invalid value found for
   * the key is removed.
   *
   * @param key the given key
   * @return true if key is in the cache and its associated value is valid, otherwise false
   */
  public synchronized boolean contains(CacheKey key) {
    Preconditions.checkNotNull(key);
    if (!entries.containsKey(key)) {
      return false;
    }
    EncodedImage oldRef = entries.get(key);
    // Lock order is the cache monitor first, then the entry; any other code that locks both must
    // use the same order to avoid deadlock.
    synchronized (oldRef) {
      if (!EncodedImage.isValid(oldRef)) {
        // reference is invalid
        entries.remove(key);
        FLog.w(
            TAG,
            "Found closed reference %d for key %s (%d)",
            System.identityHashCode(oldRef),
            key.getUriString(),
            System.identityHashCode(key));
        return false;
      }
      return true;
    }
  }

  /**
   * Gets the reference associated with the given key (or null).
   *
   * @param key the given key
   * @return associated reference or null if there is no valid associated reference
   */
  @Nullable
  public synchronized EncodedImage get(CacheKey key) {
    Preconditions.checkNotNull(key);
    EncodedImage result = null;
    EncodedImage oldRef = entries.get(key);
    if (oldRef != null) {
      synchronized (oldRef) {
        // A valid hit returns a fresh clone that the caller must close; the cached copy stays
        // owned by the cache.
        if (EncodedImage.isValid(oldRef)) {
          // reference is valid
          result = EncodedImage.cloneOrNull(oldRef);
        } else {
          // reference is invalid
          entries.remove(key);
          FLog.w(
              TAG,
              "Found closed reference %d for key %s (%d)",
              System.identityHashCode(oldRef),
              key.getUriString(),
              System.identityHashCode(key));
        }
      }
    }
    return result;
  }

  /**
   * Associates the given key to the given value.
   *
   * <p> The cache will create a new reference to the value object and therefore caller is
   * responsible to close the original value reference. A previous value for the key is closed.
   *
   * @param key the given key
   * @param newRef the new value, which must be valid
   */
  public synchronized void put(CacheKey key, EncodedImage newRef) {
    Preconditions.checkNotNull(key);
    // An invalid value is rejected before the map changes.
    Preconditions.checkArgument(EncodedImage.isValid(newRef));
    // The map keeps its own clone, so the caller still closes newRef; whatever the key held before
    // is closed here.
    EncodedImage.closeSafely(entries.put(key, EncodedImage.cloneOrNull(newRef)));
    logCount();
  }

  /**
   * Removes the value with the given key (if it is specified in the cache).
   *
   * @param key the given key
   * @return whether the removed value was still valid; false if the key was not in the cache
   */
  public boolean remove(CacheKey key) {
    Preconditions.checkNotNull(key);
    EncodedImage oldRef;
    // Only the map removal is locked; the validity check and the close happen outside it.
    synchronized (this) {
      oldRef = entries.remove(key);
    }
    if (oldRef == null) {
      return false;
    }
    try {
      // Validity is read before the finally block closes the removed value.
      return oldRef.isValid();
    } finally {
      oldRef.close();
    }
  }

  /**
   * Removes key and its associated value from the cache if the cached value points to the same
   * buffer as the given value.
   *
   * @param key the key
   * @param ref the value
   * @return true if the key and value were removed
   */
  public synchronized boolean removeIfSame(CacheKey key, EncodedImage ref) {
    Preconditions.checkNotNull(key);
    Preconditions.checkNotNull(ref);
    Preconditions.checkArgument(EncodedImage.isValid(ref));
    final EncodedImage oldEntry = entries.get(key);
    if (oldEntry == null) {
      return false;
    }
    // Entries match by the underlying buffer object (reference equality), not by EncodedImage
    // identity; a missing buffer on either side counts as no match.
    final CloseableReference oldEntryObjRef = oldEntry.getByteBufferRef();
    final CloseableReference refObjRef = ref.getByteBufferRef();
    try {
      if (oldEntryObjRef == null || refObjRef == null || oldEntryObjRef.get() != refObjRef.get()) {
        return false;
      }
      entries.remove(key);
    } finally {
      // Both buffer references taken above are released on every exit path, including the early
      // false return.
      CloseableReference.closeSafely(refObjRef);
      CloseableReference.closeSafely(oldEntryObjRef);
      EncodedImage.closeSafely(oldEntry);
    }
    logCount();
    return true;
  }
}
