package nativeloader;

/**
 * Field offsets for the 32-bit ELF (Executable and Linkable Format) header struct
 *
 * <p>struct Elf32_Ehdr {
 *
 * <ul>
 *   <li>unsigned char e_ident[16]; /* Magic number and other info
 *   <li>Elf32_Half e_type; /* Object file type
 *   <li>Elf32_Half e_machine; /* Architecture
 *   <li>Elf32_Word e_version; /* Object file version
 *   <li>Elf32_Addr e_entry; /* Entry point virtual address
 *   <li>Elf32_Off e_phoff; /* Program header table file offset
 *   <li>Elf32_Off e_shoff; /* Section header table file offset
 *   <li>Elf32_Word e_flags; /* Processor-specific flags
 *   <li>Elf32_Half e_ehsize; /* ELF header size in bytes
 *   <li>Elf32_Half e_phentsize; /* Program header table entry size
 *   <li>Elf32_Half e_phnum; /* Program header table entry count
 *   <li>Elf32_Half e_shentsize; /* Section header table entry size
 *   <li>Elf32_Half e_shnum; /* Section header table entry count
 *   <li>Elf32_Half e_shstrndx; /* Section header string table index
 * </ul>
 */
public final class Elf32HeaderOffsets {
  /**
   * e_ident spans 16 bytes, so e_type starts at 16; Half fields are 2 bytes, Word, Addr and Off
   * fields 4 bytes.
   */
  public static final int E_IDENT = 0;
  public static final int E_TYPE = 16;
  public static final int E_MACHINE = 18;
  public static final int E_VERSION = 20;
  /**
   * 24 = 20 + 4-byte e_version.
   */
  public static final int E_ENTRY = 24;
  public static final int E_PHOFF = 28;
  public static final int E_SHOFF = 32;
  public static final int E_FLAGS = 36;
  /**
   * 40 = 36 + 4-byte e_flags; six 2-byte Halfs follow, ending the header at 52 bytes.
   */
  public static final int E_EHSIZE = 40;
  public static final int E_PHENTSIZE = 42;
  public static final int E_PHNUM = 44;
  public static final int E_SHENTSIZE = 46;
  public static final int E_SHNUM = 48;
  public static final int E_SHSTRNDX = 50;
}
