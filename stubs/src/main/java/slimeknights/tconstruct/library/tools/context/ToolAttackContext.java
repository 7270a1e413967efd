/* Stand-in for TC's ToolAttackContext (other mod): who attacks whom with a tool, and whether fully charged. */
package slimeknights.tconstruct.library.tools.context;

import net.minecraft.entity.LivingEntity;

public class ToolAttackContext {
    private final LivingEntity attacker;
    private final LivingEntity target;
    private final boolean fullyCharged;

    public ToolAttackContext(LivingEntity attacker, LivingEntity target, boolean fullyCharged) {
        this.attacker = attacker;
        this.target = target;
        this.fullyCharged = fullyCharged;
    }

    public LivingEntity getAttacker() {
        return attacker;
    }

    /** The target when it is a living entity, else null. */
    public LivingEntity getLivingTarget() {
        return target;
    }

    public boolean isFullyCharged() {
        return fullyCharged;
    }
}
