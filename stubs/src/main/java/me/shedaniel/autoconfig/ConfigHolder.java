// Cloth Config stand-in.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
    final Config definition;
    private final ConfigSerializer<T> serializer;
    private T config;

    ConfigHolder(Config definition, ConfigSerializer<T> serializer) { this.definition = definition; this.serializer = serializer; load(); }
    public T getConfig() { return config; }
    /** Reads the file, or the defaults when there is none, and writes it back whole. */
    public void load() { config = serializer.deserialize(); save(); }
    public void save() { serializer.serialize(config); }
}
