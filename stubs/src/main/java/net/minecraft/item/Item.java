/* Stand-in for Minecraft's Item (host): a registry entry. */
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
}
