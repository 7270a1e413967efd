/* Stand-in for Minecraft's AbstractGui (host): a renderer; fill draws nothing here. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui {
    public static void func_238467_a_(MatrixStack matrices, int x1, int y1, int x2, int y2, int color) {
    }
}
