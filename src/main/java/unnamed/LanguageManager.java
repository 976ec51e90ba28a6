/*
 * Tracks the languages that resource packs declare and keeps the selected language code.
 * loadLanguageMetadata rebuilds the code-to-Language map from pack metadata, while
 * onResourceManagerReload loads translations for en_US plus the current code through the shared
 * serializer and passes them to StringTranslate. The lookup methods resolve the current code
 * against the map, falling back to en_US.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LanguageManager implements ResourceManagerReloadListener {

	private static final Logger logger = LogManager.getLogger();
	private final ResourcePackRepository resourcePack;
	private String languageCode;
	/**
	 * Static, so every instance shares it, and each constructor call registers it with I18n again.
	 */
	protected static final MetadataSerializer metadataSerializer = new MetadataSerializer();
	/**
	 * Maps a language code to its Language; loadLanguageMetadata empties and refills it.
	 */
	private Map languages = Maps.newHashMap();

	public LanguageManager(ResourcePackRepository resourcePack, String languageCode) {
		this.resourcePack = resourcePack;
		this.languageCode = languageCode;
		I18n.addListener(metadataSerializer);
	}

	public void loadLanguageMetadata(List packs) {
		this.languages.clear();
		Iterator iterator = packs.iterator();

		while (iterator.hasNext()) {
			ResourcePack pack = (ResourcePack) iterator.next();

			try {
				if (false) {
					throw (IOException) null;
				}
				LanguageMetadataSection section = pack
						.<LanguageMetadataSection>getPackMetadata(this.resourcePack, "language");
				if (section != null) {
					Iterator languageIterator = section.getLanguages().iterator();

					while (languageIterator.hasNext()) {
						Language language = (Language) languageIterator.next();
						// The first pack in list order to declare a code keeps it. An exception in
						// one pack is logged and the loop goes on to the next pack; languages
						// already added from the failing pack remain.
						if (!this.languages.containsKey(language.getCode())) {
							this.languages.put(language.getCode(), language);
						}
					}
				}
			} catch (RuntimeException e) {
				logger.warn("Unable to parse metadata section of resourcepack: " + pack.getPackName(), e);
			} catch (IOException e) {
				logger.warn("Unable to parse metadata section of resourcepack: " + pack.getPackName(), e);
			}
		}

	}

	@Override
	public void onResourceManagerReload(ResourceManager resourceManager) {
		// en_US always comes first, and the current code is added only when it differs, so the
		// list has no duplicates.
		ArrayList codes = Lists.newArrayList(new String[] { "en_US" });
		if (!"en_US".equals(this.languageCode)) {
			codes.add(this.languageCode);
		}

		this.metadataSerializer.loadLanguageMetadata(resourceManager, codes);
		StringTranslate.setLanguage(this.metadataSerializer.translations);
	}

	public boolean isCurrentLocaleUnicode() {
		return this.metadataSerializer.isUnicode();
	}

	public boolean isCurrentLanguageBidirectional() {
		return this.getCurrentLanguage() != null && this.getCurrentLanguage().isBidirectional();
	}

	public void setLanguage(Language language) {
		// Only the code changes here; the loaded translations stay the same until
		// onResourceManagerReload runs again.
		this.languageCode = language.getCode();
	}

	public Language getCurrentLanguage() {
		// Returns null when neither the current code nor en_US is in the map, which is why
		// isCurrentLanguageBidirectional checks for null first.
		return this.languages.containsKey(this.languageCode) ? (Language) this.languages.get(this.languageCode)
				: (Language) this.languages.get("en_US");
	}

	public SortedSet getAllLanguages() {
		// A new TreeSet is built on each call, ordered by Language's natural ordering, so changing
		// it does not affect the map.
		return Sets.newTreeSet(this.languages.values());
	}
}
