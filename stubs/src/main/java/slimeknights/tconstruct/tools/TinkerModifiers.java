/* Stand-in for TC's TinkerModifiers (other mod): the calcified effect. */
package slimeknights.tconstruct.tools;

import java.util.function.Supplier;

import net.minecraft.potion.Effect;

public final class TinkerModifiers {
    private static final Effect CALCIFIED = new Effect();
    public static final Supplier<Effect> calcifiedEffect = () -> CALCIFIED;

    private TinkerModifiers() {}
}
