/*
 * Keeps track of which game sounds are playing on the sound library and updates them once per
 * tick. playSound resolves a SoundInstance to a sound entry and opens an engine source named by a
 * random UUID. It then files that source in several maps: source to instance, instance to entry,
 * category to sources, a tick deadline, and the tickable list. tick updates tickable sounds, reaps
 * sources that have stopped, and replays delayed ones. These maps must stay consistent, so sources
 * are added only in playSound and removed in tick or cleared in stopAll. Most public methods do
 * nothing unless loaded is set.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.sound.sampled.AudioFormat;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

import paulscode.sound.SoundSystemConfig;
import paulscode.sound.SoundSystemException;
import paulscode.sound.codecs.CodecJOrbis;
import paulscode.sound.libraries.LibraryLWJGLOpenAL;

public class SoundManager {
    static final Marker soundMarker = MarkerManager.getMarker("SOUNDS");
    static final Logger LOGGER = LogManager.getLogger();
    private final NoSelection soundHandler;
    final GameSettings gameSettings;
    public SoundEngine soundEngine;
    /**
     * Only unload clears this flag, and startLoader starts a loader thread only while it is false.
     */
    boolean loaded;
    /**
     * Counts calls to tick; it is the clock for sourceDeadline and delayedSounds.
     */
    private int tickCount = 0;
    
    /**
     * A BiMap, so an instance can be bound to only one source name at a time. Putting an instance
     * that is already tracked under another source makes Guava's put throw.
     */
    private final Map sourceToInstance = HashBiMap.create();
    /**
     * A live inverse view of sourceToInstance, not a copy, so adding to or clearing one also
     * changes the other.
     */
    private final Map instanceToSource;
    private Map instanceToSound;
    private final Multimap categorySources;
    private final List tickableSounds;
    /**
     * Maps an instance to the tick at which it should be played again.
     */
    private final Map delayedSounds;
    /**
     * Maps a source to the earliest tick at which tick may reap it. Until then the source is kept
     * even if the engine reports it as not playing.
     */
    private final Map sourceDeadline;
    
    public SoundManager(NoSelection soundHandlerIn, GameSettings gameSettingsIn) {
        // This must be the inverse of the same BiMap so both lookup directions stay in step
        // without separate upkeep.
        instanceToSource = ((BiMap) sourceToInstance).inverse();
        instanceToSound = Maps.newHashMap();
        categorySources = HashMultimap.create();
        tickableSounds = Lists.newArrayList();
        delayedSounds = Maps.newHashMap();
        sourceDeadline = Maps.newHashMap();
        soundHandler = soundHandlerIn;
        gameSettings = gameSettingsIn;
        
        try {
            // The library and codec are registered before any loader starts, so the engine can
            // decode ogg sources once it is created.
            SoundSystemConfig.addLibrary(LibraryLWJGLOpenAL.class);
            SoundSystemConfig.setCodec("ogg", CodecJOrbis.class);
        } catch (SoundSystemException e) {
            LOGGER.error(soundMarker, "Error linking with the LibraryJavaSound plug-in", e);
        }
    }
    
    /**
     * Calls unload first, so startLoader sees loaded as false and actually starts a new loader.
     */
    public void restart() {
        unload();
        startLoader();
    }
    
    private synchronized void startLoader() {
        if (!loaded) {
            try {
                (new Thread(new SoundLoader(this), "Sound Library Loader")).start();
            } catch (RuntimeException e) {
                LOGGER.error(soundMarker, "Error starting SoundSystem. Turning off sounds & music", e);
                // If the loader thread cannot start, sound is silenced by saving a master level of
                // zero.
                gameSettings.setSoundLevel(SoundCategory.MASTER, 0.0F);
                gameSettings.saveOptions();
            }
        }
    }
    
    /**
     * MASTER and a null category give 1.0. The master level is applied through the engine's master
     * volume instead, so multiplying it in here would count it twice.
     */
    private float getCategoryVolume(SoundCategory category) {
        return category != null && category != SoundCategory.MASTER ? gameSettings.getSoundLevel(category) : 1.0F;
    }
    
    public void setCategoryVolume(SoundCategory category, float volume) {
        if (loaded) {
            // MASTER goes straight to the engine. Other categories recompute each of their
            // sources, because a source's volume is the product of its instance, entry and
            // category levels.
            if (category == SoundCategory.MASTER) {
                soundEngine.setMasterVolume(volume);
            } else {
                Iterator iterator = categorySources.get(category).iterator();
                
                while (iterator.hasNext()) {
                    String s = (String) iterator.next();
                    SoundInstance isound = (SoundInstance) sourceToInstance.get(s);
                    float f = getVolume(isound, (TextureEntry2) instanceToSound.get(isound), category);
                    
                    // A source that drops to zero is stopped but not removed. tick removes it
                    // later, once the engine reports it is no longer playing.
                    if (f <= 0.0F) {
                        stopInstance(isound);
                    } else {
                        soundEngine.setVolume(s, f);
                    }
                }
            }
        }
    }
    
    public void unload() {
        if (loaded) {
            // Sources are stopped and all tracking is cleared before the engine is cleaned up.
            stopAll();
            soundEngine.cleanup();
            loaded = false;
        }
    }
    
    public void stopAll() {
        if (loaded) {
            Iterator iterator = sourceToInstance.keySet().iterator();
            
            while (iterator.hasNext()) {
                String s = (String) iterator.next();
                soundEngine.stop(s);
            }
            
            // Clearing this map also empties instanceToSource, because that map is its inverse
            // view.
            sourceToInstance.clear();
            delayedSounds.clear();
            tickableSounds.clear();
            categorySources.clear();
            instanceToSound.clear();
            sourceDeadline.clear();
        }
    }
    
    /**
     * Runs three passes in order: update tickable sounds, reap finished sources, then start
     * delayed sounds that are due.
     */
    public void tick() {
        tickCount++;
        Iterator iterator = tickableSounds.iterator();
        String s;
        
        while (iterator.hasNext()) {
            TickableSoundInstance itickablesound = (TickableSoundInstance) iterator.next();
            itickablesound.tick();
            
            if (itickablesound.isDone()) {
                // Only stops the source. The instance stays in tickableSounds until the second
                // pass reaps it, so this loop's iterator is never changed under it.
                stopInstance(itickablesound);
            } else {
                s = (String) instanceToSource.get(itickablesound);
                soundEngine.setVolume(s, getVolume(itickablesound, (TextureEntry2) instanceToSound.get(itickablesound), soundHandler.getSoundEvent(itickablesound.getLocation()).getCategory()));
                soundEngine.setPitch(s, getPitch(itickablesound, (TextureEntry2) instanceToSound.get(itickablesound)));
                soundEngine.setPosition(s, itickablesound.getX(), itickablesound.getY(), itickablesound.getZ());
            }
        }
        
        iterator = sourceToInstance.entrySet().iterator();
        
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            s = (String) entry.getKey();
            SoundInstance isound = (SoundInstance) entry.getValue();
            
            // A source is reaped only when it is both silent and past its deadline. For example, a
            // source started at tick 100 has deadline 120 and survives until at least tick 120.
            if (!soundEngine.playing(s) && ((Integer) sourceDeadline.get(s)).intValue() <= tickCount) {
                int delay = isound.getDelay();
                
                // A repeatable sound with a positive delay is scheduled again. For example, a
                // delay of 40 ended at tick 200 replays at tick 240. Delay 0 repeats were looped
                // by the engine instead.
                if (isound.isRepeatable() && delay > 0) {
                    delayedSounds.put(isound, Integer.valueOf(tickCount + delay));
                }
                
                // Removing through the iterator avoids a ConcurrentModificationException on
                // sourceToInstance. The same removal also drops the entry from its inverse.
                iterator.remove();
                LOGGER.debug(soundMarker, "Removed channel {} because it's not playing anymore", s);
                soundEngine.removeSource(s);
                sourceDeadline.remove(s);
                instanceToSound.remove(isound);
                
                // The sound event is looked up again here. If that lookup fails at run time, the
                // exception is swallowed so the rest of the cleanup has already run.
                try {
                    categorySources.remove(soundHandler.getSoundEvent(isound.getLocation()).getCategory(), s);
                } catch (RuntimeException runtimeexception) {
                    ;
                }
                
                if (isound instanceof TickableSoundInstance) {
                    tickableSounds.remove(isound);
                }
            }
        }
        
        iterator = delayedSounds.entrySet().iterator();
        
        while (iterator.hasNext()) {
            Map.Entry entry1 = (Map.Entry) iterator.next();
            
            if (tickCount >= ((Integer) entry1.getValue()).intValue()) {
                SoundInstance isound1 = (SoundInstance) entry1.getKey();
                
                // A tickable sound is ticked once before replay, so it starts from its updated
                // position and volume.
                if (isound1 instanceof TickableSoundInstance) {
                    ((TickableSoundInstance) isound1).tick();
                }
                
                // playSound does not touch delayedSounds, so iterating that map while calling it
                // is fine.
                playSound(isound1);
                iterator.remove();
            }
        }
    }
    
    public boolean isPlaying(SoundInstance soundIn) {
        if (!loaded) {
            return false;
        } else {
            String s = (String) instanceToSource.get(soundIn);
            // An untracked instance, including one that was already reaped, gives false.
            return s == null ? false : soundEngine.playing(s) || sourceDeadline.containsKey(s) && ((Integer) sourceDeadline.get(s)).intValue() <= tickCount;
        }
    }
    
    public void stopInstance(SoundInstance soundIn) {
        if (loaded) {
            String s = (String) instanceToSource.get(soundIn);
            
            if (s != null) {
                soundEngine.stop(s);
            }
        }
    }
    
    public void playSound(SoundInstance sound) {
        if (loaded) {
            // A zero master volume skips the sound entirely, so nothing is tracked or reaped for
            // it.
            if (soundEngine.getMasterVolume() <= 0.0F) {
                LOGGER.debug(soundMarker, "Skipped playing soundEvent: {}, master volume was zero", sound.getLocation());
            } else {
                WeightedRandomPicker weightedrandomsoundevent = soundHandler.getSoundEvent(sound.getLocation());
                
                if (weightedrandomsoundevent == null) {
                    LOGGER.warn(soundMarker, "Unable to play unknown soundEvent: {}", sound.getLocation());
                } else {
                    // pick chooses one entry from the event. The MISSING_SOUND result means there
                    // is nothing to play.
                    TextureEntry2 textureentry2 = weightedrandomsoundevent.pick();
                    
                    if (textureentry2 == NoSelection.MISSING_SOUND) {
                        LOGGER.warn(soundMarker, "Unable to play empty soundEvent: {}", weightedrandomsoundevent.getLocation());
                    } else {
                        float f = sound.getVolume();
                        // Distance used by the engine's attenuation. It starts at 16 and is scaled
                        // by volumes above 1, for example volume 2.0 gives 32.
                        float f1 = (float) 16;
                        
                        if (f > 1.0F) {
                            f1 *= f;
                        }
                        
                        SoundCategory soundcategory = weightedrandomsoundevent.getCategory();
                        float f2 = getVolume(sound, textureentry2, soundcategory);
                        double d0 = (double) getPitch(sound, textureentry2);
                        ResourceLocation resourcelocation = textureentry2.getLocation();
                        
                        if (f2 == 0.0F) {
                            LOGGER.debug(soundMarker, "Skipped playing sound {}, volume was zero.", resourcelocation);
                        } else {
                            // Only a repeatable sound with no delay is looped by the engine. A
                            // repeatable sound with a delay plays once and is rescheduled by tick.
                            boolean flag = sound.isRepeatable() && sound.getDelay() == 0;
                            // A random UUID gives each play its own source name, so the same
                            // instance can be played again after its earlier source has been
                            // reaped.
                            String s = UUID.randomUUID().toString();
                            
                            // Streaming entries use a streaming source and other entries load the
                            // whole sound. Everything else about the two calls is the same.
                            if (textureentry2.isStreaming()) {
                                soundEngine.newStreamingSource(false, s, createSoundUrl(resourcelocation), resourcelocation.toString(), flag, sound.getX(), sound.getY(), sound.getZ(), sound.getAttenuation().getType(), f1);
                            } else {
                                soundEngine.newSource(false, s, createSoundUrl(resourcelocation), resourcelocation.toString(), flag, sound.getX(), sound.getY(), sound.getZ(), sound.getAttenuation().getType(), f1);
                            }
                            
                            LOGGER.debug(soundMarker, "Playing sound {} for event {} as channel {}", textureentry2.getLocation(), weightedrandomsoundevent.getLocation(), s);
                            soundEngine.setPitch(s, (float) d0);
                            soundEngine.setVolume(s, f2);
                            soundEngine.play(s);
                            // Protects the new source from being reaped for 20 ticks while the
                            // engine may not yet report it as playing.
                            sourceDeadline.put(s, Integer.valueOf(tickCount + 20));
                            sourceToInstance.put(s, sound);
                            instanceToSound.put(sound, textureentry2);
                            
                            // MASTER sources are not filed by category, so setCategoryVolume never
                            // visits them.
                            if (soundcategory != SoundCategory.MASTER) {
                                categorySources.put(soundcategory, s);
                            }
                            
                            if (sound instanceof TickableSoundInstance) {
                                tickableSounds.add((TickableSoundInstance) sound);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Plays a file by name from client/sound, for example "click" becomes client/sound/click.ogg.
     * It is not spatial and not looped, and it is not entered in any tracking map, so tick and
     * stopAll never touch it.
     */
    public void playSoundFile(String sound, float volume) {
        if (loaded) {
            ResourceLocation resourcelocation = new ResourceLocation("client/sound/" + sound + ".ogg");
            String s1 = UUID.randomUUID().toString();
            soundEngine.newStreamingSource(false, s1, createSoundUrl(resourcelocation), resourcelocation.toString(), false, 0.0F, 0.0F, 0.0F, 0, SoundSystemConfig.getDefaultRolloff());
            soundEngine.setPitch(s1, 1.0F);
            soundEngine.setVolume(s1, 1.0F * volume);
            soundEngine.play(s1);
        }
    }
    
    private float getPitch(SoundInstance sound, TextureEntry2 entry) {
        // The product of the two pitches is clamped to 0.5 to 2.0. For example, 1.5 × 1.5 = 2.25
        // becomes 2.0.
        return (float) MathHelper.clamp(sound.getPitch() * entry.getPitch(), 2.0D * 0.25D, (double) 2);
    }
    
    private float getVolume(SoundInstance sound, TextureEntry2 entry, SoundCategory category) {
        // For example, volumes of 0.5 × 0.8 × 0.5 give 0.2. The result is clamped to 0 to 1, and 0
        // makes playSound skip the sound.
        return (float) MathHelper.clamp(sound.getVolume() * entry.getVolume() * getCategoryVolume(category), 0.0D, 1.0D);
    }
    
    public void pauseAll() {
        // Only tracked sources are paused, so sounds from playSoundFile keep playing.
        Iterator iterator = sourceToInstance.keySet().iterator();
        
        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            LOGGER.debug(soundMarker, "Pausing channel {}", s);
            soundEngine.pause(s);
        }
    }
    
    public void resumeAll() {
        Iterator iterator = sourceToInstance.keySet().iterator();
        
        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            LOGGER.debug(soundMarker, "Resuming channel {}", s);
            // Resuming calls play on each source, which continues a paused source.
            soundEngine.play(s);
        }
    }
    
    public void playRawStream(byte[] rawData, AudioFormat raw) {
        String s = UUID.randomUUID().toString();
        soundEngine.rawDataStream(raw, true, s, (float) Minecraft.getMinecraft().renderViewEntity.posX, (float) Minecraft.getMinecraft().renderViewEntity.posY, (float) Minecraft.getMinecraft().renderViewEntity.posZ, 1, SoundSystemConfig.getDefaultRolloff());
        soundEngine.play(s);
    }
    
    public void setDelay(SoundInstance sound, int delay) {
        delayedSounds.put(sound, Integer.valueOf(tickCount + delay));
    }
    
    /**
     * Builds a URL of the form mcsounddomain:domain:path. The SoundUrlStreamHandler is given
     * explicitly, so the URL opens through that handler and no handler is looked up for the
     * made-up scheme.
     */
    private static URL createSoundUrl(ResourceLocation location) {
        String s = String.format("%s:%s:%s", new Object[] {"mcsounddomain", location.getResourceDomain(), location.getResourcePath()});
        SoundUrlStreamHandler urlstreamhandler = new SoundUrlStreamHandler(location);
        
        try {
            return new URL((URL) null, s, urlstreamhandler);
        } catch (MalformedURLException e) {
            throw new Error("TODO: Sanely handle url exception! :D");
        }
    }
    
    /**
     * Both the angles and the position are interpolated between the previous and current tick. For
     * example, prevPosX 10, posX 12 and partialTicks 0.25 give 10.5.
     */
    public void updateListener(Entity camera, float partialTicks) {
        if (loaded && camera != null) {
            float f = camera.prevRotationPitch + (camera.rotationPitch - camera.prevRotationPitch) * partialTicks;
            float f1 = camera.prevRotationYaw + (camera.rotationYaw - camera.prevRotationYaw) * partialTicks;
            double d0 = camera.prevPosX + (camera.posX - camera.prevPosX) * (double) partialTicks;
            double d1 = camera.prevPosY + (camera.posY - camera.prevPosY) * (double) partialTicks;
            double d2 = camera.prevPosZ + (camera.posZ - camera.prevPosZ) * (double) partialTicks;
            // each product is roughly the degrees-to-radians factor
            float f2 = MathHelper.cos((f1 + 90) * (0.1923077F * 0.09075712F));
            float f3 = MathHelper.sin((f1 + 90) * (0.53731346F * 0.032482516F));
            float f4 = MathHelper.cos(-f * (1.7F * 0.010266642F));
            float f5 = MathHelper.sin(-f * (0.005970863F * 2.9230769F));
            float f6 = MathHelper.cos((-f + 90) * (2.2F * 0.007933315F));
            float f7 = MathHelper.sin((-f + 90) * (0.0021331802F * 8.181818F));
            // f8, f5 and f9 form the facing vector from yaw and pitch. f10, f7 and f11 form the up
            // vector from the same yaw with the pitch turned by 90.
            float f8 = f2 * f4;
            float f9 = f3 * f4;
            float f10 = f2 * f6;
            float f11 = f3 * f6;
            soundEngine.setListenerPosition((float) d0, (float) d1, (float) d2);
            soundEngine.setListenerOrientation(f8, f5, f9, f10, f7, f11);
        }
    }
}
