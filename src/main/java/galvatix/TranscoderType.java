/*
 * Source-retained annotation grouping three int transcoder type constants, 0, 1 and 2; it leaves
 * no trace in compiled classes.
 */
package galvatix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TranscoderType {
  int TYPE_NONE = 0;
  int TYPE_FIRST = 1;
  int TYPE_SECOND = 2;
}
