package com.dorletix.advanced_combat.event;

import com.dorletix.advanced_combat.Advanced_combat;
import com.dorletix.advanced_combat.config.ACConfig;
import com.dorletix.advanced_combat.network.ComboSyncPayload;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

// Основной класс логики комбо.
// Отвечает за:
// 1. Увеличение счетчика при ударах.
// 2. Сброс таймера.
// 3. Баф статуса (Скорость) и снижение входящего урона для игрока.
// 4. Увеличение наносимого урона.
// 5. Синхронизацию данных с клиентом (чтобы рисовать HUD).
@EventBusSubscriber(modid = Advanced_combat.MODID)
public class ComboHandler {

    // Событие тика игрока (20 раз в секунду)
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Combo state changes only on the server. The client copy changes only through
        // ComboSyncPayload.
        if (player.level().isClientSide) return;

        int currentCombo = player.getData(Advanced_combat.COMBO_COUNTER);
        // The speed effect below lasts 20 ticks and is re-added every tick, so it ends within a
        // second once the combo drops. It is ambient and has no particles and no icon.
        ACConfig config = Advanced_combat.CONFIG;

        // --- БАФ БЕРСЕРКА (Скорость 1) ---
        // Если комбо достигло порога (по дефолту 50), всегда даем скорость.
        if (currentCombo >= config.berserkThreshold) {
            // 20 тиков = 1 сек, обновляем чтобы эффект не пропадал
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 0, true, false, false));
        }

        // --- ТАЙМЕР КОМБО ---
        // Если прошло > 10 сек (200 тиков) с последнего удара — сбрасываем в 0
        if (currentCombo > 0) {
            long lastHit = player.getData(ACAttachments.LAST_HIT_TIME);
            long currentTime = player.level().getGameTime();

            // The check is strict, so the reset comes on tick 201. With lastHit 1000, that is at
            // tick 1201, one tick after the client bar has emptied.
            if (currentTime - lastHit > 200) {
                player.setData(Advanced_combat.COMBO_COUNTER, 0);

                // Шлем пакет сброса на клиент, чтобы убрать HUD
                if (player instanceof ServerPlayer serverPlayer) {
                    PacketDistributor.sendToPlayer(serverPlayer, new ComboSyncPayload(0, currentTime));
                }
            }
        }

        // Отнимаем время действия рывка (Dash)
        int dashTicks = player.getData(ACAttachments.DASH_TICKS);
        if (dashTicks > 0) {
            // The counter goes down once per server tick and stops at 0.
            player.setData(ACAttachments.DASH_TICKS, dashTicks - 1);
        }
    }

    // --- ЛОГИКА УРОНА ---

    // Срабатывает, когда игрок получает удар.
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof Player player) {

            // Неуязвимость от рывка (Dash)
            if (player.getData(ACAttachments.DASH_TICKS) > 0) {
                // While a dash is active, all incoming damage to the player is dropped, whatever
                // its source.
                event.setCanceled(true);
                return;
            }

            int combo = player.getData(Advanced_combat.COMBO_COUNTER);
            // --- ЗАЩИТА БЕРСЕРКА ---
            // Если комбо достигло порога, входящий урон * 0.85.
            if (combo >= Advanced_combat.CONFIG.berserkThreshold) {
                // For example, 10 damage becomes 8.5.
                event.setAmount(event.getAmount() * 0.85f);
            }
        }
    }

    // Срабатывает, когда игрок нанес удар сущности.
    // Здесь начисляем очки за удары.
    @SubscribeEvent
    public static void onEntityHit(LivingDamageEvent.Post event) {
        if (event.getSource().getEntity() instanceof Player player) {
            // Не увеличиваем комбо, если ударили себя или моба без урона
            if (event.getEntity() == player) return;
            // Hits that are fully absorbed do not raise the combo.
            if (event.getNewDamage() <= 0) return;

            int currentCombo = player.getData(Advanced_combat.COMBO_COUNTER);
            // There is no upper cap on the combo.
            int newCombo = currentCombo + 1;
            long currentTime = player.level().getGameTime();

            player.setData(Advanced_combat.COMBO_COUNTER, newCombo);
            player.setData(ACAttachments.LAST_HIT_TIME, currentTime);

            // Обновляем HUD на клиенте
            if (player instanceof ServerPlayer serverPlayer) {
                // Only the attacking player receives the update.
                PacketDistributor.sendToPlayer(serverPlayer, new ComboSyncPayload(newCombo, currentTime));
            }
        }
    }

    // Итоговое изменение наносимого урона игроком.
    @SubscribeEvent
    public static void onDamageApply(LivingDamageEvent.Pre event) {
        if (event.getSource().getEntity() instanceof Player player) {
            int combo = player.getData(Advanced_combat.COMBO_COUNTER);
            ACConfig config = Advanced_combat.CONFIG;

            // Pre fires before Post raises the counter, so this uses the combo from before the
            // current hit. If berserkThreshold is below 40, combos from the threshold to 39 still
            // get the linear bonus, and 2.5 applies only from 40 up.
            if (combo > 0) {
                float multiplier;

                // Логика множителей
                if (combo < 40) {
                    // 1. Х1 - 39: Каждый хит +0.5% урона.
                    // (combo * 0.005). Получается плавно от 1.005 до 1.195 на 39 хите.
                    multiplier = 1.0f + (combo * 0.005f);
                } else {
                    // 2. Х40+: фиксированный множитель.
                    if (combo < config.berserkThreshold) {
                        // x2.0
                        multiplier = 2.0f;
                    } else {
                        // x2.5 (БЕРСЕРК!!!)
                        multiplier = 2.5f;
                    }
                }
                // Scaling the new damage keeps the earlier changes to it, such as the axe bonus.
                // For example, combo 20 with 8 damage gives 8.8.
                event.setNewDamage(event.getNewDamage() * multiplier);
            }
        }
    }

    // Дополнительный урон топором.
    // Если игрок нанес удар с топором в основной руке
    @SubscribeEvent
    public static void onAxeAttack(LivingIncomingDamageEvent event) {
        if (event.getSource().getEntity() instanceof Player player) {
            // Any damage whose source entity is the player counts here, not only melee hits, as
            // long as an axe is in the main hand at that moment.
            if (player.getMainHandItem().getItem() instanceof AxeItem) {
                int combo = player.getData(Advanced_combat.COMBO_COUNTER);
                // Если топор и комбо х30 и больше -> +10% урона
                if (combo >= 30) {
                    event.setAmount(event.getAmount() * 1.1f);
                }
            }
        }
    }
}
