/* Stand-in for Minecraft's ISound (host): a playing sound's position. */
package net.minecraft.client.audio;

public interface ISound {
    double func_147649_g();

    double func_147654_h();

    double func_147651_i();
}
