// The example host: does FML's part of loading the mod, then lets a player hit, tick, right-click
// and draw a frame, as the game would.
package examplehost;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.dorletix.advanced_combat.Advanced_combat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public class ExampleHost {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer();
    public final Minecraft minecraft = new Minecraft();
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);

    public ExampleHost() throws Exception {
        minecraft.player = new LocalPlayer(new Level(true));
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        Language.load(MixinAgent.modsToml().getTables("mods").get(0).getString("modId"));
        // As FML does, read the class files for the annotations before loading any class.
        Map<String, List<String>> annotated = new HashMap<>();
        try (Stream<Path> files = Files.walk(Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : Objects.requireNonNullElse(node.visibleAnnotations, List.<AnnotationNode>of())) {
                    annotated.computeIfAbsent(annotation.desc, desc -> new ArrayList<>()).add(Type.getObjectType(node.name).getClassName());
                }
            }
        }
        // A @Mod class needs a constructor taking exactly IEventBus and ModContainer here; FML
        // also accepts other parameter lists, such as none or one with Dist.
        for (String mod : annotated.getOrDefault(Type.getDescriptor(Mod.class), List.of())) Class.forName(mod).getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        for (String name : annotated.getOrDefault(Type.getDescriptor(EventBusSubscriber.class), List.of())) {
            Class<?> subscriber = Class.forName(name);
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (List.of(annotation.value()).contains(Dist.CLIENT)) (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
        }
        // RegisterEvent is posted once here, where NeoForge posts one for each registry.
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    /** A server tick; the client keeps the server's time and the velocity that it marks. */
    public void tick() {
        level.tick();
        minecraft.player.level().setGameTime(level.getGameTime());
        if (player.hurtMarked) minecraft.player.setDeltaMovement(player.getDeltaMovement());
        player.hurtMarked = false;
    }

    /** The player's right-click; unless the mod cancels it (the result), the item's use starts. */
    public boolean rightClick(InteractionHand hand) {
        boolean cancelled = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand)).isCanceled();
        // Every uncancelled click starts using the item here, even a stick; in the game the item's
        // own use decides that.
        if (!cancelled) player.startUsingItem(hand);
        return cancelled;
    }

    /** The GUI's hotbar layer, at its scaled size in an 854 × 480 window. */
    public GuiGraphics drawFrame() {
        // Only this one layer's Post event fires here, where the game fires Pre and Post around
        // every layer.
        return NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(VanillaGuiLayers.HOTBAR, new GuiGraphics(427, 240))).getGuiGraphics();
    }

    /** The config button of the Mods menu. */
    public Screen openConfigScreen() {
        Screen modList = new Screen(Component.translatable("fml.menu.mods.title")) {};
        minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, modList));
        return minecraft.screen;
    }

    /** Arguments: the number of hits, and the weapon's name in Items. */
    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        host.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack((Item) Items.class.getField(args[1].toUpperCase()).get(null)));
        LivingEntity target = new LivingEntity(host.level);
        target.setHealth(500);
        for (int hit = 1; hit <= Integer.parseInt(args[0]); hit++) {
            float health = target.getHealth();
            host.player.attack(target);
            host.tick();
            System.out.printf("hit %d: %.2f damage%n", hit, health - target.getHealth());
        }
        Path frame = Files.createDirectories(Path.of(System.getProperty("gameDir", "."), "screenshots")).resolve("hud.png");
        javax.imageio.ImageIO.write(host.drawFrame().image, "png", frame.toFile());
        host.player.setShiftKeyDown(true);
        System.out.printf("combo %d, target health %.2f, berserk speed %s, ability on Shift + right-click %s%nHUD frame: %s%n",
                host.player.getData(Advanced_combat.COMBO_COUNTER), target.getHealth(), host.player.getEffect(MobEffects.MOVEMENT_SPEED) != null,
                host.rightClick(InteractionHand.MAIN_HAND), frame.toAbsolutePath().normalize());
    }
}
