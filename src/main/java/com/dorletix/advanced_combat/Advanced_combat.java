package com.dorletix.advanced_combat;

import com.dorletix.advanced_combat.config.ACConfig;
import com.dorletix.advanced_combat.event.ACAttachments;
import com.dorletix.advanced_combat.network.ComboSyncPayload;
import com.dorletix.advanced_combat.network.PayloadHandler;
import com.dorletix.advanced_combat.registry.ACSounds;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.slf4j.Logger;

// Главный класс мода.
// Отвечает за запуск, регистрацию предметов, звуков, вкладок и конфига.
@Mod(Advanced_combat.MODID)
public class Advanced_combat {
    public static final String MODID = "advanced_combat";
    private static final Logger LOGGER = LogUtils.getLogger();

    // Регистратор предметов
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    // Регистратор вкладок креатива
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // Регистратор аттачментов (для хранения данных на сущностях)
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, MODID);

    /**
     * Null until the constructor runs. The event handlers and the HUD read fields from it without
     * a null check, so they rely on the mod having been constructed first.
     */
    public static ACConfig CONFIG;

    // --- РЕГИСТРАЦИЯ ДАННЫХ ---

    // Аттачмент для счетчика комбо.
    // Храним INT, сохраняется через Codec.INT.
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> COMBO_COUNTER = ATTACHMENT_TYPES.register(
            "combo_counter", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build()
    );

    // --- РЕГИСТРАЦИЯ ВКЛАДКИ (КРЕАТИВНОЕ МЕНЮ) ---
    // Создаем свою вкладку "Advanced Combat".
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ADVANCED_COMBAT_TAB = CREATIVE_MODE_TABS.register("advanced_combat_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.advanced_combat")) // Название
            .withTabsBefore(CreativeModeTabs.COMBAT) // Ставим после вкладки "Бой"
            .icon(() -> new ItemStack(Items.NETHERITE_SWORD)) // Картинка на вкладке
            .displayItems((parameters, output) -> {
                // Пока вкладка пустая
            }).build());

    // --------------------------------------------------
    // Конструктор вызывается при запуске игры.
    public Advanced_combat(IEventBus modEventBus, ModContainer modContainer) {

        // 1. Регистрация конфига
        AutoConfig.register(ACConfig.class, Toml4jConfigSerializer::new);
        // AutoConfig.register has to run before getConfigHolder, because the holder is created by
        // the registration.
        CONFIG = AutoConfig.getConfigHolder(ACConfig.class).getConfig();

        // 2. Настройка окна конфига в меню модов
        modContainer.registerExtensionPoint(IConfigScreenFactory.class, (container, parent) -> AutoConfig.getConfigScreen(ACConfig.class, parent).get());

        // 3. Регистрация всех объектов фреймворка
        ITEMS.register(modEventBus);
        // Deferred registers only create their entries if they are attached to the mod bus here,
        // during construction, before the registry events fire.
        CREATIVE_MODE_TABS.register(modEventBus);
        ATTACHMENT_TYPES.register(modEventBus);
        // There are two separate attachment registers, this class's own and the one in
        // ACAttachments, and both must be attached or the attachments in the missing one are never
        // created.
        ACAttachments.ATTACHMENT_TYPES.register(modEventBus);
        ACSounds.SOUNDS.register(modEventBus);

        // 4. Подписка на событие регистрации пакетов для сервера/клиента
        modEventBus.addListener(this::registerNetworking);

        LOGGER.info("Advanced Combat is loaded! Get ready for next battle!");
    }

    // Регистрация пакетов.
    // Нужно, чтобы сервер мог слать клиенту данные по сети.
    private void registerNetworking(final RegisterPayloadHandlersEvent event) {
        // Only a server-to-client direction is registered. The server can send ComboSyncPayload,
        // but the client has no way to send it back.
        final PayloadRegistrar registrar = event.registrar(MODID);
        // Регистрируем одностороннюю отправку (от сервера к клиенту)
        registrar.playToClient(
                // Тип пакета
                ComboSyncPayload.TYPE,
                // Кодек (как сериализовать данные в байты и обратно)
                ComboSyncPayload.CODEC,
                // Обработчик (что делать, когда пакет пришел к клиенту)
                PayloadHandler::handleComboSync
        );
    }
}
