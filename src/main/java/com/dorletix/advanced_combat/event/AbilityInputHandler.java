package com.dorletix.advanced_combat.event;

import com.dorletix.advanced_combat.Advanced_combat;
import com.dorletix.advanced_combat.util.WeaponAbilities;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

// Обработчик нажатий (Shift + ПКМ).
// Если игрок при комбо сделал это, то вызывается активная способность оружия из WeaponAbilities.
@EventBusSubscriber(modid = Advanced_combat.MODID)
public class AbilityInputHandler {

    /**
     * Nothing here checks the logical side, so the ability methods run on every side where this
     * event fires.
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Если в конфиге отключено - игнорим
        if (!Advanced_combat.CONFIG.enableWeaponAbilities) return;

        Player player = event.getEntity();

        // Обрабатываем только основную руку (MAIN_HAND), чтобы не тригерить 2 раза (Main + Off)
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        // Минимальное комбо для использования умений = 5.
        int combo = player.getData(Advanced_combat.COMBO_COUNTER);
        // The threshold of 5 is fixed and is not read from the config.
        if (combo < 5) return;

        // Проверяем, зажат ли Shift
        if (!player.isShiftKeyDown()) return;

        // Because of the hand check above, this is always the main-hand stack. Subclasses of these
        // item types also match.
        ItemStack stack = event.getItemStack();

        // Проверяем тип оружия и вызываем нужный метод
        if (stack.getItem() instanceof SwordItem) {
            WeaponAbilities.performDash(player);
            // The event is cancelled only when an ability fires, so all other items keep their
            // normal right-click use.
            event.setCanceled(true);
        } else if (stack.getItem() instanceof AxeItem) {
            WeaponAbilities.performFuriousSweep(player);
            event.setCanceled(true);
        } else if (stack.getItem() instanceof TridentItem) {
            WeaponAbilities.performTridentWave(player);
            event.setCanceled(true);
        } else if (stack.getItem() instanceof MaceItem) {
            WeaponAbilities.performMaceUppercut(player);
            event.setCanceled(true);
        }
    }
}
