/*
 * Hooks one listener into Forge registry events for the Modifier type. For each mod that is
 * loaded, it registers a replacement modifier object under that mod's own namespace and name. The
 * replacement classes are not shown here, so nothing is assumed about what they change.
 */
package moe.ixrofen.tinkers;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;

import slimeknights.tconstruct.library.modifiers.Modifier;

/**
 * Registers fixed versions of modifiers under their original ids, for each
 * owning mod that is loaded.
 */
public final class TraitFixes {

    private TraitFixes() {}

    public static void register(IEventBus bus) {
        // addGenericListener filters by Modifier, so onRegister only ever sees the modifier
        // registry event.
        bus.addGenericListener(Modifier.class, TraitFixes::onRegister);
    }

    private static void onRegister(RegistryEvent.Register<Modifier> event) {
        ModList mods = ModList.get();
        // Each check stands alone, so any mix of the three mods works, and a mod that is absent
        // gets no entry in its namespace.
        if (mods.isLoaded("tconstruct")) {
            event.getRegistry().register(new FrosttouchFix().setRegistryName(new ResourceLocation("tconstruct", "frosttouch")));
        }
        if (mods.isLoaded("bettercompat")) {
            event.getRegistry().register(new IcyFix().setRegistryName(new ResourceLocation("bettercompat", "icy")));
        }
        if (mods.isLoaded("materialis")) {
            event.getRegistry().register(new FreezingFix().setRegistryName(new ResourceLocation("materialis", "freezing")));
        }
    }
}
