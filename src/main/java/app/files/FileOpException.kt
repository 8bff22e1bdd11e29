/*
 * Declares a FileSystemException subclass that carries only the affected file.
 */
package app.files

import java.io.File
import kotlin.io.FileSystemException

public class FileOpException(file: File) :
    FileSystemException(file = file)
