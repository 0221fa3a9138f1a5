// Stand-in for Cloth Config's generated config screen: an option a field; edits apply on save.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.util.*;
import java.util.stream.Stream;

import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
    public record Option(Field field, Component label, Component tooltip) {}

    public final List<Option> options;
    private final ConfigHolder<?> holder;
    private final Screen parent;
    private final Map<Field, Object> edits = new HashMap<>();

    ConfigScreen(ConfigHolder<?> holder, Screen parent) {
        super(Component.translatable("text.autoconfig." + holder.definition.name() + ".title"));
        this.holder = holder;
        this.parent = parent;
        String prefix = "text.autoconfig." + holder.definition.name() + ".option.";
        // Lists every public field as an option, including fields marked ConfigEntry.Gui.Excluded,
        // which Cloth Config keeps off its generated screen.
        options = Stream.of(holder.getConfig().getClass().getFields()).map(field -> new Option(field, Component.translatable(prefix + field.getName()),
                field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class) ? Component.translatable(prefix + field.getName() + ".@Tooltip") : null)).toList();
    }

    public void setValue(Option option, Object value) { edits.put(option.field(), value); }

    public void save() throws IllegalAccessException {
        for (Map.Entry<Field, Object> edit : edits.entrySet()) edit.getKey().set(holder.getConfig(), edit.getValue());
        holder.save();
        onClose();
    }

    @Override public void onClose() { Minecraft.getInstance().setScreen(parent); }
}
