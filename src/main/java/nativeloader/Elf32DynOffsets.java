package nativeloader;

/**
 * Field offsets for the {@code Elf32_Dyn} struct from SysV ABI
 *
 * <p>struct Elf32_Dyn { Elf32_Sword d_tag; /* entry tag value <em>union</em> { Elf32_Word
 * d_val; /** integer value Elf32_Addr d_ptr; /** address value } d_un; };
 */
public final class Elf32DynOffsets {
  public static final int D_TAG = 0;
  /**
   * d_val follows the 4-byte d_tag; d_ptr shares this offset.
   */
  public static final int D_VAL = 4;
}
