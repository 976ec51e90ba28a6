// Stand-in for the game engine's locale: the key=value lines of lang/<code>.lang from every pack, for each
// code in order (en_US first), later ones overriding.
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class MetadataSerializer {
    final Map<String, String> translations = new HashMap<>();
    private boolean unicode;

    public synchronized void loadLanguageMetadata(ResourceManager resourceManager, List<String> codes) {
        translations.clear();
        for (String code : codes) {
            for (String domain : resourceManager.getDomains()) {
                try {
                    for (ResourceEntry resource : resourceManager.getAllResources(new ResourceLocation(domain, "lang/" + code + ".lang"))) {
                        for (String line : IOUtils.readLines(resource.getInputStream(), StandardCharsets.UTF_8)) {
                            String[] pair = line.split("=", 2);
                            if (!line.startsWith("#") && pair.length == 2) {
                                translations.put(pair[0], pair[1]);
                            }
                        }
                    }
                } catch (IOException e) {
                    // this domain has no file for the code
                }
            }
        }
        int wide = 0, total = 0;
        for (String value : translations.values()) {
            total += value.length();
            wide += (int) value.chars().filter(c -> c > 255).count();
        }
        unicode = wide > total * 0.1;
    }

    public boolean isUnicode() {
        return unicode;
    }
}
