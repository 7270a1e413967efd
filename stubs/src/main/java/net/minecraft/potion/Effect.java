/* Stand-in for Minecraft's Effect (host): a potion effect kind. */
package net.minecraft.potion;

public class Effect {
}
