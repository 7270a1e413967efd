/* Stand-in for Minecraft's Fluid (host): a registry entry. */
package net.minecraft.fluid;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Fluid extends ForgeRegistryEntry<Fluid> {
}
