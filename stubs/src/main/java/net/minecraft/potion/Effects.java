/* Stand-in for Minecraft's Effects (host): slowness and mining fatigue. */
package net.minecraft.potion;

public final class Effects {
    public static final Effect field_76421_d = new Effect();
    public static final Effect field_76419_f = new Effect();

    private Effects() {}
}
