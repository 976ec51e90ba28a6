/*
 * Declares a profile storage backend: options, session-lock checking, lookup by source, writing
 * options with or without data, reset, and named file access.
 */
package unnamed;

import java.io.File;

public interface ProfileStore {

  ProfileOptions getOptions();

  void checkSessionLock() throws ProfileStoreException;

  Interactive lookup(ProfileSource source);

  void write(ProfileOptions options, ProfileData data);

  void write(ProfileOptions options);

  ProfileDataHandler getDataHandler();

  void reset();

  File getDirectory();

  File getFile(String name);

  String getName();

}
