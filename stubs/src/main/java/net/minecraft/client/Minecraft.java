/* Stand-in for Minecraft's client (host): the local player, font, keyboard and item renderer, all settable. */
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ItemRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientPlayerEntity field_71439_g;
    public FontRenderer field_71466_p = new FontRenderer();
    public KeyboardListener field_195559_v = new KeyboardListener();
    public ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }
}
