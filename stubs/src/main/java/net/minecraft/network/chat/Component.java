// Minecraft stand-in.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class Component {
    private final String key;
    private String appended = "";

    private Component(String key) { this.key = key; }
    public static Component translatable(String key) { return new Component(key); }
    public Component append(String text) { appended += text; return this; }
    public String getString() { return Language.getOrDefault(key) + appended; }
}
