/*
 * Loads sound event definitions from the sounds.json file of every resource domain into a registry
 * of weighted pickers. It also passes playback, pause, stop, volume and listener calls through to
 * the sound engine it owns. On each resource reload the engine restarts and the registry is
 * cleared before parsing, so only the current packs supply events. An entry either adds variants
 * to an existing picker or, when its event is new or marked to replace, registers a fresh picker.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NoSelection
  implements ISoundSystem, ResourceManagerReloadListener
{
  private static final Logger LOGGER = LogManager.getLogger();
  private static final Gson GSON = new GsonBuilder().registerTypeAdapter(SoundEntry.class, new SoundDeserializer()).create();
  /**
   * Gson uses this type to read each sounds.json as a map from event name to entry, and the custom
   * adapter above builds each entry.
   */
  private static final ParameterizedType MAP_TYPE = new MinimizeTypeToken();
  public static final TextureEntry2 MISSING_SOUND = new TextureEntry2(new ResourceLocation("meta:missing_sound"), 0.0D, 0.0D, false);
  final SoundRegistry soundRegistry = new SoundRegistry();
  public final SoundManager soundEngine;
  private final ResourceManager resourceManager;

  public NoSelection(ResourceManager resourceManager, GameSettings gameSettings)
  {
    this.resourceManager = resourceManager;
    // The engine keeps a reference back to this object.
    this.soundEngine = new SoundManager(this, gameSettings);
  }

  @Override
  public void onResourceManagerReload(ResourceManager resourceManager)
  {
    this.soundEngine.restart();
    this.soundRegistry.clear();

    for (String s : resourceManager.getDomains())
    {
      try
      {
        // Each pack can supply its own copy of the file, and the copies are merged in the order
        // the resource manager returns them.
        for (ResourceEntry iresource : resourceManager.getAllResources(new ResourceLocation(s, "sounds.json")))
        {
          try (InputStreamReader reader = new InputStreamReader(iresource.getInputStream()))
          {
            Map<String, SoundEntry> map = (Map)GSON.fromJson(reader, MAP_TYPE);

            for (Iterator<Map.Entry<String, SoundEntry>> iterator1 = map.entrySet().iterator(); iterator1.hasNext(); )
            {
              Map.Entry<String, SoundEntry> entry = (Map.Entry)iterator1.next();
              this.registerSound(new ResourceLocation(s, (String)entry.getKey()), (SoundEntry)entry.getValue());
            }
          }
          catch (RuntimeException runtimeexception)
          {
            LOGGER.warn("Invalid sounds.json", runtimeexception);
          }
        }
      }
      catch (IOException ioexception)
      {
        // a namespace without a readable sounds.json is skipped
      }
    }
  }

  private void registerSound(ResourceLocation soundLocation, SoundEntry soundEntry)
  {
    WeightedRandomPicker picker;

    // For example, if an event already holds two variants, a later entry without replace appends
    // its variants to those two; with replace, a new empty picker is registered under the same
    // location.
    if (this.soundRegistry.containsKey(soundLocation) && !soundEntry.shouldReplace())
    {
      picker = this.soundRegistry.get(soundLocation);
    }
    else
    {
      LOGGER.debug("Registered/replaced new sound event location {}", new Object[] { soundLocation });
      // The new picker takes its category from the entry that created or replaced it.
      picker = new WeightedRandomPicker(soundLocation, 1.0D, 1.0D, soundEntry.getCategory());
      this.soundRegistry.register(picker);
    }

    for (SoundDefinition sound : soundEntry.getSounds())
    {
      String name = sound.getName();
      ResourceLocation soundFile = new ResourceLocation(name);
      // A name such as "foo" under event domain "bar" resolves to bar:sounds/foo.ogg, while
      // "other:foo" keeps the domain "other".
      String namespace = name.contains(":") ? soundFile.getResourceDomain() : soundLocation.getResourceDomain();
      Object variant;
      switch (sound.getType())
      {
      case FILE:
        ResourceLocation oggLocation = new ResourceLocation(namespace, "sounds/" + soundFile.getResourcePath() + ".ogg");

        try
        {
          // Only checks that the file exists and discards the result; a missing or unreadable file
          // skips just this variant.
          this.resourceManager.getResource(oggLocation);
        }
        catch (FileNotFoundException filenotfoundexception) {
          LOGGER.warn("File {} does not exist, cannot add it to event {}", new Object[] { oggLocation, soundLocation }); continue;
        }
        catch (IOException ioexception)
        {
          LOGGER.warn("Could not load sound file " + oggLocation + ", cannot add it to event " + soundLocation, ioexception);
          continue;
        }

        variant = new SimpleSound(new TextureEntry2(oggLocation, sound.getPitch(), sound.getVolume(), sound.isStream()), sound.getWeight());
        break;
      case SOUND_EVENT:
        // The variant names another event, resolved later through this object.
        variant = new TextureEntry(this, namespace, sound);
        break;
      default:
        throw new IllegalStateException("IN YOU FACE");
      }

      picker.add((SoundSourceEntry)variant);
    }
  }

  public WeightedRandomPicker getSoundEvent(ResourceLocation soundLocation)
  {
    return (WeightedRandomPicker)this.soundRegistry.get(soundLocation);
  }

  public void playSound(SoundInstance sound)
  {
    this.soundEngine.playSound(sound);
  }

  public void playDelayedSound(SoundInstance sound, int delayedTicks)
  {
    this.soundEngine.setDelay(sound, delayedTicks);
  }

  public void updateListener(Entity listener, float partialTicks)
  {
    this.soundEngine.updateListener(listener, partialTicks);
  }

  public void pause()
  {
    this.soundEngine.pauseAll();
  }

  public void stop()
  {
    this.soundEngine.unload();
  }

  public void stopAll()
  {
    this.soundEngine.stopAll();
  }

  @Override
  public void tick()
  {
    this.soundEngine.tick();
  }

  public void unloadAll()
  {
    this.soundEngine.resumeAll();
  }

  public void setCategoryVolume(SoundCategory category, float volume)
  {
    // A master volume of zero or below stops the engine before the volume is stored.
    if (category == SoundCategory.MASTER && volume <= 0.0F)
    {
      this.stop();
    }

    this.soundEngine.setCategoryVolume(category, volume);
  }

  public void stopSound(SoundInstance sound)
  {
    this.soundEngine.stopInstance(sound);
  }

  /**
   * Picks uniformly, ignoring weights, among the pickers whose category is one of the arguments,
   * and returns null when no picker matches.
   */
  public WeightedRandomPicker getRandomSoundEvent(SoundCategory... categories)
  {
    ArrayList<WeightedRandomPicker> arraylist = Lists.newArrayList();

    for (ResourceLocation resourcelocation : this.soundRegistry.keySet())
    {
      WeightedRandomPicker picker = this.soundRegistry.get(resourcelocation);

      if (org.apache.commons.lang3.ArrayUtils.contains(categories, picker.getCategory()))
      {
        arraylist.add(picker);
      }
    }

    if (arraylist.isEmpty())
    {
      return null;
    }

    return (WeightedRandomPicker)arraylist.get(new Random().nextInt(arraylist.size()));
  }

  public boolean isSoundPlaying(SoundInstance sound)
  {
    return this.soundEngine.isPlaying(sound);
  }
}
