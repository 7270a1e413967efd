/* Stand-in for Minecraft's Screen (host): its size, and whether shift is held. */
package net.minecraft.client.gui.screen;

import net.minecraft.client.gui.AbstractGui;

public class Screen extends AbstractGui {
    /** Whether a shift key is held now. */
    public static boolean shiftDown;

    public int field_230708_k_;
    public int field_230709_l_;

    public static boolean func_231173_s_() {
        return shiftDown;
    }
}
