/* Stand-in for Forge's MinecraftForge (host): the game's event bus; the launcher sets a new one each start. */
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {
    public static IEventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {}
}
