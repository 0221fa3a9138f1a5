package com.dorletix.advanced_combat.client;

import com.dorletix.advanced_combat.Advanced_combat;
import com.dorletix.advanced_combat.config.ACConfig;
import com.dorletix.advanced_combat.event.ACAttachments;
import com.dorletix.advanced_combat.registry.ACSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

// Оверлей для отрисовки интерфейса комбо.
// Рисуем счетчик, полоску времени, виньетку и проигрываем музыку.
@EventBusSubscriber(modid = Advanced_combat.MODID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ComboHudOverlay {

    // Переменные для отслеживания смены рангов.
    private static int lastRank = 0;
    /**
     * Keeps the same instance that was started, so that stop can target it. Null means no berserk
     * track is playing from here.
     */
    private static SoundInstance berserkMusicInstance = null;

    // Событие отрисовки слоев интерфейса.
    @SubscribeEvent
    public static void onRenderGui(RenderGuiLayerEvent.Post event) {
        // Рисуем всё только поверх хотбара
        if (event.getName() != VanillaGuiLayers.HOTBAR) return;

        Minecraft mc = Minecraft.getInstance();
        // While the GUI is hidden this returns before the music and rank-sound logic, so both keep
        // whatever state they had until the GUI is shown again.
        if (mc.player == null || mc.options.hideGui) return;

        // Достаем текущее комбо игрока
        int combo = mc.player.getData(Advanced_combat.COMBO_COUNTER);
        ACConfig config = Advanced_combat.CONFIG;

        // Если комбо нет (0), всё выключаем (музыку, сброс ранга) и не рисуем
        if (combo <= 0) {
            // This draw handler is the only place the music stops, so a combo reset has to end it
            // here.
            stopBerserkMusic(mc);
            // Resetting the rank lets the next combo play the rank sounds again, starting from
            // rank 1.
            lastRank = 0;
            return;
        }

        // Если комбо есть, получаем графический контекст для рисования
        GuiGraphics graphics = event.getGuiGraphics();

        // === ЭФФЕКТ БЕРСЕРКА (Красный экран + Музыка) ===
        // Срабатывает, если комбо выше или равно порогу из конфига (по дефолту 50).
        if (combo >= config.berserkThreshold) {
            // The vignette is drawn before the counter and bar so that they stay on top of it.
            if (config.enableRedVignette) renderRedVignette(graphics);
            startBerserkMusic(mc);
        } else {
            // Если комбо упало ниже порога — глушим музыку
            stopBerserkMusic(mc);
        }

        // === ЗВУКИ РАНГОВ ===
        // Проверяем, не повысился ли ранг, и если да — играем звук.
        int currentRank = getRankLevel(combo);
        // A sound plays only when the rank rises. If the combo jumps from rank 0 to rank 2 between
        // frames, only rank 2's sound plays.
        if (currentRank > lastRank) {
            playRankSound(mc, currentRank);
            lastRank = currentRank;
        }

        // === РАСЧЕТ ТАЙМЕРА ===
        // Берем время последнего удара и считаем, сколько осталось тикать до сброса (10 сек = 200 тиков).
        long lastHit = mc.player.getData(ACAttachments.LAST_HIT_TIME);
        // The 200 must match the server reset in ComboHandler. For example, with lastHit 1000 and
        // game time 1150, timeLeft is 50.
        long timeLeft = 200 - (mc.player.level().getGameTime() - lastHit);

        // Защита, чтобы не ушли в минус
        if (timeLeft < 0) timeLeft = 0;

        // === ПОЗИЦИОНИРОВАНИЕ HUD ===
        // Центр экрана + смещение вправо, и немного выше низа
        int x = graphics.guiWidth() / 2 + 95;
        // The text sits 11 pixels above the bar, at y - 11.
        int y = graphics.guiHeight() - 12;
        int width = 80; // Ширина полоски
        int height = 3; // Высота

        // Цвет зависит от ранга (Зеленый -> Желтый -> Красный)
        // Мигание: если комбо х50 и больше - цвет мигает белым.
        int color = (combo >= 50 && (mc.player.level().getGameTime() % 10) < 5) ? 0xFFFFFFFF : getRankColor(combo);

        String rankKey = getRankKey(combo);
        Component comboText = Component.translatable(rankKey).append(" x" + combo);

        // Рисуем текст с тенью
        graphics.drawString(mc.font, comboText, x, y - 11, color, true);

        // Рисуем полоску времени (черный контур -> полупрозрачный фон -> цветная полоска)
        graphics.fill(x - 1, y - 1, x + width + 1, y + height + 1, 0xFF000000);
        graphics.fill(x, y, x + width, y + height, 0x44000000);

        // Вычисляем ширину активной части полоски
        int filledWidth = (int) ((timeLeft / 200.0) * width);
        // Dividing by 200.0 keeps this from truncating to 0. For example, timeLeft 100 gives 0.5 ×
        // 80, which is a 40-pixel fill.
        graphics.fill(x, y, x + filledWidth, y + height, color);
    }

    // Рисуем красную виньетку.
    // Упрощенная версия: просто полупрозрачный красный прямоугольник на весь экран.
    private static void renderRedVignette(GuiGraphics graphics) {
        int w = graphics.guiWidth();
        int h = graphics.guiHeight();

        int red = 0x33FF0000; // Красный с 20% непрозрачности

        // рисуем весь экран. Чтобы сделать виньетку круглой нужно растянуть текстуру
        graphics.fill(0, 0, w, h, red);
    }

    // Запуск музыки берсерка.
    private static void startBerserkMusic(Minecraft mc) {
        // If the previous track has finished, it is no longer active, so a new instance is created
        // and the track starts over.
        if (berserkMusicInstance != null && mc.getSoundManager().isActive(berserkMusicInstance)) return;

        // Опционально, если в конфиге стоит галочка - глушим стандартную музыку Minecraft.
        if (Advanced_combat.CONFIG.stopVanillaMusic) {
            mc.getMusicManager().stopPlaying();
        }

        // Создаем и запускаем звук
        berserkMusicInstance = SimpleSoundInstance.forMusic(ACSounds.BERSERK_MUSIC.get());
        mc.getSoundManager().play(berserkMusicInstance);
    }

    // Остановка музыки.
    private static void stopBerserkMusic(Minecraft mc) {
        if (berserkMusicInstance != null) {
            mc.getSoundManager().stop(berserkMusicInstance);
            berserkMusicInstance = null;
        }
    }

    // Вспомогательные методы определения ранга и цвета

    private static int getRankLevel(int combo) {
        if (combo >= 50) return 5;
        if (combo >= 40) return 4;
        if (combo >= 30) return 3;
        if (combo >= 20) return 2;
        if (combo >= 10) return 1;
        return 0;
    }

    private static void playRankSound(Minecraft mc, int rank) {
        // Ranks 0 and 5 map to null, so reaching x50 plays no rank sound.
        SoundEvent event = switch (rank) {
            case 1 -> ACSounds.RANK_UP_COOL.get();          // х10
            case 2 -> ACSounds.RANK_UP_AWESOME.get();       // х20
            case 3 -> ACSounds.RANK_UP_MADNESS.get();       // х30
            case 4 -> ACSounds.RANK_UP_ULTRAKILL.get();     // х40
            default -> null;
        };

        if (event != null) {
            // mc.player is never null here, because onRenderGui returns early when it is.
            mc.player.playSound(event, 1.0f, 1.0f);
        }
    }

    private static int getRankColor(int combo) {
        // From 50 up, onRenderGui swaps this color for white on 5 of every 10 game ticks.
        if (combo >= 50) return 0xFF880000; // Темно-красный
        if (combo >= 40) return 0xFFFF0000; // Ярко-красный
        if (combo >= 30) return 0xFFFFAA00; // Оранжевый
        if (combo >= 20) return 0xFFFFFF00; // Желтый
        return 0xFF00FF00;                  // Зеленый
    }

    private static String getRankKey(int combo) {
        int rank = getRankLevel(combo);
        // The keys run from rank_0 to rank_5. Combos 1 to 9 use rank_0.
        return "combo.advanced_combat.rank_" + rank;
    }
}
