/*
 * Puts file access behind an interface so callers can be given another implementation, with SYSTEM
 * mapping each call onto java.io.File and Okio. The two sink openers retry once after creating
 * missing parent directories. rename clears the target first, so it replaces an existing file.
 * deleteContents empties a tree depth first but keeps the directory itself.
 */
package BelbeBex;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Sink;
import okio.Source;
import okio.Okio;

public interface FileSystem {
  public static final FileSystem SYSTEM = new FileSystem() {
    public Source source(File path) throws FileNotFoundException {
      return Okio.source(path);
    }
    // When the first open fails with FileNotFoundException, the parent directories are created and
    // the open is tried once more; a second failure reaches the caller.
    public Sink sink(File path) throws FileNotFoundException {
      try {
        return Okio.sink(path);
      } catch (FileNotFoundException ignored) {}
      // parent directory may be missing; create it and retry
      path.getParentFile().mkdirs();
      return Okio.sink(path);
    }
    public Sink appendingSink(File path) throws FileNotFoundException {
      try {
        return Okio.appendingSink(path);
      } catch (FileNotFoundException ignored) {}
      path.getParentFile().mkdirs();
      return Okio.appendingSink(path);
    }
    public void delete(File file) throws IOException {
      // A file that is already gone counts as deleted: this throws only when delete returns false
      // and the file still exists.
      if (!file.delete() && file.exists()) {
        throw new IOException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + file);
      }
    }
    public boolean exists(File file) {
      return file.exists();
    }
    public long size(File file) {
      return file.length();
    }
    public void rename(File from, File to) throws IOException {
      // The target is deleted first because File.renameTo can fail on some platforms when the
      // target exists; a missing target passes, since delete tolerates it.
      delete(to);
      if (!from.renameTo(to)) {
        throw new IOException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")
            + from + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + to);
      }
    }
    public void deleteContents(File directory) throws IOException {
      File[] files = directory.listFiles();
      // listFiles returns null when the path is not a directory or cannot be read, so that case
      // throws instead of silently doing nothing.
      if (files == null) {
        throw new IOException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + directory);
      }
      for (File file : files) {
        if (file.isDirectory()) {
          // Subdirectories are emptied first, so the delete below can remove them; the first entry
          // that cannot be deleted aborts the walk with an IOException.
          deleteContents(file);
        }
        if (!file.delete()) {
          throw new IOException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + file);
        }
      }
    }
  };

  Source source(File file) throws FileNotFoundException;
  Sink sink(File file) throws FileNotFoundException;
  Sink appendingSink(File file) throws FileNotFoundException;
  void delete(File file) throws IOException;
  boolean exists(File file);
  long size(File file);
  void rename(File from, File to) throws IOException;
  void deleteContents(File directory) throws IOException;
}
