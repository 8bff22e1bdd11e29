package nativeloader;

/**
 * Field offsets for the {@code Elf64_Dyn} struct from SysV ABI
 *
 * <p>struct Elf64_Dyn { Elf64_Sxword d_tag; /* entry tag value <em>union</em> { Elf64_Xword
 * d_val; /** integer value Elf64_Addr d_ptr; /** address value } d_un; };
 */
public final class Elf64DynOffsets {
  public static final int D_TAG = 0;
  /**
   * d_val follows the 8-byte d_tag; d_ptr shares this offset.
   */
  public static final int D_VAL = 8;
}
