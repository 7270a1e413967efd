/* Stand-in for Minecraft's IRecipe (host): a loaded recipe with its id. */
package net.minecraft.item.crafting;

import net.minecraft.util.ResourceLocation;

public interface IRecipe {
    ResourceLocation func_199560_c();
}
