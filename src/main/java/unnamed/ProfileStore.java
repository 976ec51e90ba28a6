package unnamed;

import java.io.File;

public interface ProfileStore {

  ProfileOptions getOptions();

  /**
   * Failures surface as ProfileStoreException; no other method here declares a checked exception.
   */
  void load() throws ProfileStoreException;

  Interactive lookup(ProfileSource source);

  void write(ProfileOptions options, ProfileData data);

  void delete(ProfileOptions options);

  ProfileDataHandler getDataHandler();

  void reset();

  File getDirectory();

  File getFile(String name);

  String getName();

}
