// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * The values of a YAML file; a missing file has none.
 */
public class FileConfiguration {

    private Map<String, Object> values = new HashMap<String, Object>();

    public FileConfiguration(File file) {
        if(file.exists()) {
            try(Reader in = new FileReader(file)) {
                Map<String, Object> loaded = new Yaml().load(in);
                if(loaded != null) {
                    values = loaded;
                }
            } catch(IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * The value at this key, or null when it is absent.
     */
    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
