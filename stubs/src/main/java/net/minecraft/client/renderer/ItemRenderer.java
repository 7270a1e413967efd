/* Stand-in for Minecraft's ItemRenderer (host): draws nothing here. */
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public float field_77023_b;

    public void func_180450_b(ItemStack stack, int x, int y) {
    }
}
