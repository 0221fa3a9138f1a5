// Stand-in for NeoForge's NeoForge: the game bus, which the example host renews at each load.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;

public class NeoForge {
    public static IEventBus EVENT_BUS = BusBuilder.builder().build();
}
