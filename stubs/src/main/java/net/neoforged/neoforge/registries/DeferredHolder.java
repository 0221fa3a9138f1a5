// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    @Override public T get() { return Objects.requireNonNull(value, () -> "Trying to access unbound value: " + key.location()); }
    /**
     * Stores the value directly, whereas NeoForge resolves it by key from the registry.
     */
    @SuppressWarnings("unchecked") void bind(Object value) { this.value = (T) value; }
}
