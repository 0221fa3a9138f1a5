package com.dorletix.advanced_combat.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

// Основной класс конфигурации на базе AutoConfig (через Cloth Config).
// Позволяет менять настройки мода в игре (через меню Mods) или через файл .toml.
@Config(name = "advanced_combat")
public class ACConfig implements ConfigData {

    // Сколько ударов нужно провести, чтобы войти в режим Берсерка.
    @ConfigEntry.Gui.Tooltip
    public int berserkThreshold = 50;

    // Включить или выключить красную виньетку в режиме Берсерка.
    @ConfigEntry.Gui.Tooltip
    public boolean enableRedVignette = true;

    // Включить или выключить спец-способности на Shift+ПКМ.
    @ConfigEntry.Gui.Tooltip
    public boolean enableWeaponAbilities = true;

    // Останавливать ли стандартную фоновую музыку Minecraft, когда врубается музыка Берсерка.
    @ConfigEntry.Gui.Tooltip
    public boolean stopVanillaMusic = true;
}
