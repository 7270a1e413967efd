/* Stand-in for Forge's FMLJavaModLoadingContext (host): hands the mod being constructed its event bus. */
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    /** The context of the mod being constructed; the launcher makes one per mod. */
    public static FMLJavaModLoadingContext current = new FMLJavaModLoadingContext();

    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
