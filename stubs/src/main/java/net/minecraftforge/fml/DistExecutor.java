/* Stand-in for Forge's DistExecutor (host): runs code only on one side. The launcher sets the side. */
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {
    /** The side this game runs on. */
    public static Dist dist = Dist.CLIENT;

    private DistExecutor() {}

    public static void unsafeRunWhenOn(Dist side, Supplier<Runnable> toRun) {
        if (side == dist) {
            toRun.get().run();
        }
    }
}
