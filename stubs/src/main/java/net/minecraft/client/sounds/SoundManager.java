// Stand-in for Minecraft's SoundManager: plays only what sounds.json defines, with its files there.
package net.minecraft.client.sounds;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();

    /**
     * Nothing ever finishes: a sound stays in the list until stop is called, unlike the game,
     * where sounds end by themselves.
     */
    public void play(SoundInstance sound) { if (isDefined(sound.getLocation())) playing.add(sound); }
    public boolean isActive(SoundInstance sound) { return playing.contains(sound); }
    public void stop(SoundInstance sound) { playing.remove(sound); }

    private static boolean isDefined(ResourceLocation event) {
        try (InputStream in = SoundManager.class.getResourceAsStream("/assets/" + event.namespace() + "/sounds.json")) {
            JsonObject definition = in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject(event.path());
            if (definition == null) return false;
            for (JsonElement sound : definition.getAsJsonArray("sounds")) {
                String[] name = (sound.isJsonObject() ? sound.getAsJsonObject().get("name") : sound).getAsString().split(":");
                if (SoundManager.class.getResource("/assets/" + name[0] + "/sounds/" + name[1] + ".ogg") == null) return false;
            }
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
