package nativeloader;

/**
 * Field offsets for the 64-bit ELF (Executable and Linkable Format) header struct
 *
 * <p>struct Elf64_Ehdr { unsigned char e_ident[16]; /* Magic number and other info Elf64_Half
 * e_type; /* Object file type Elf64_Half e_machine; /* Architecture Elf64_Word e_version; /*
 * Object file version Elf64_Addr e_entry; /* Entry point virtual address Elf64_Off e_phoff;
 * /* Program header table file offset Elf64_Off e_shoff; /* Section header table file offset
 * Elf64_Word e_flags; /* Processor-specific flags Elf64_Half e_ehsize; /* ELF header size in
 * bytes Elf64_Half e_phentsize; /* Program header table entry size Elf64_Half e_phnum; /*
 * Program header table entry count Elf64_Half e_shentsize; /* Section header table entry size
 * Elf64_Half e_shnum; /* Section header table entry count Elf64_Half e_shstrndx; /* Section
 * header string table index };
 */
public final class Elf64HeaderOffsets {
  public static final int E_IDENT = 0;
  public static final int E_TYPE = 16;
  public static final int E_MACHINE = 18;
  public static final int E_VERSION = 20;
  public static final int E_ENTRY = 24;
  /**
   * Addr and Off are 8 bytes here: 32 = 24 + 8-byte e_entry, and e_shoff follows at 40.
   */
  public static final int E_PHOFF = 32;
  public static final int E_SHOFF = 40;
  public static final int E_FLAGS = 48;
  /**
   * 52 = 48 + 4-byte e_flags; six 2-byte Halfs follow, ending the header at 64 bytes.
   */
  public static final int E_EHSIZE = 52;
  public static final int E_PHENTSIZE = 54;
  public static final int E_PHNUM = 56;
  public static final int E_SHENTSIZE = 58;
  public static final int E_SHNUM = 60;
  public static final int E_SHSTRNDX = 62;
}
