// Stand-in for Cloth Config's Toml4jConfigSerializer: <gameDir>/config/<name>.toml, through toml4j.
package me.shedaniel.autoconfig.serializer;

import java.io.*;
import java.nio.file.*;

import com.moandjiezana.toml.*;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class Toml4jConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Path path;
    private final Class<T> configClass;

    public Toml4jConfigSerializer(Config definition, Class<T> configClass) {
        this.path = Path.of(System.getProperty("gameDir", "."), "config", definition.name() + ".toml");
        this.configClass = configClass;
    }

    @Override public void serialize(T config) {
        try {
            Files.createDirectories(path.getParent());
            new TomlWriter().write(config, path.toFile());
        } catch (IOException e) {
            // Failures surface as unchecked exceptions here; Cloth Config throws its checked
            // SerializationException.
            throw new UncheckedIOException(e);
        }
    }

    @Override public T deserialize() {
        try {
            return Files.exists(path) ? new Toml().read(path.toFile()).to(configClass) : configClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
