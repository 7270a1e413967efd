/*
 * Replaces the Icy trait's hit handler. The handler returns early when there is no living target
 * or when the attacker's held-item check fails. Otherwise it applies in order: bonus damage to
 * fire dragons, a freeze gated by the target check and the fiery trait, two effects, and a
 * knockback.
 */
package moe.ixrofen.tinkers;

import com.bettercompat.main.modifiers.trait.IcyModifier;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.props.FrozenProperties;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.tools.context.ToolAttackContext;
import slimeknights.tconstruct.library.tools.nbt.IModifierToolStack;

/**
 * Better Compat's Icy trait, reworked: when the attacker holds the tool, fire dragons take extra
 * magic damage, targets that aren't burning are frozen unless the tool also has the fiery trait,
 * two effects are applied for {@value #EFFECT_DURATION_TICKS} ticks, and the target is knocked
 * back away from the attacker.
 */
public class IcyFix extends IcyModifier {

  private static final int EFFECT_DURATION_TICKS = 100;
  private static final int FREEZE_TICKS = 100;

  /**
   * Registry name of the trait that blocks the freeze.
   */
  private static final ResourceLocation FIERY = new ResourceLocation("bettercompat", "fiery");

  @Override
  public int afterEntityHit(IModifierToolStack tool, int level, ToolAttackContext context,
      float damageDealt) {
    LivingEntity target = context.getLivingTarget();
    LivingEntity attacker = context.getAttacker();
    // Every path returns 0, including these early exits.
    if (target == null) {
      return 0;
    }
    if (!attacker.func_233631_a_(tool.getItem())) {
      return 0;
    }
    if (target instanceof EntityFireDragon) {
      // Bonus damage is level plus 12.5, so level 2 deals 14.5.
      target.func_70097_a(DamageSource.field_76376_m, level + 12.5F);
    }
    if (!target.func_70027_ad() && !hasFieryTrait(tool)) {
      // The freeze is skipped when the tool also carries the trait named by FIERY.
      FrozenProperties.setFrozenFor(target, FREEZE_TICKS);
    }
    // Both effects use the same duration and a fixed amplifier of 2, whatever the modifier level.
    target.func_195064_c(
            new EffectInstance(Effects.field_76421_d, EFFECT_DURATION_TICKS, 2));
    target.func_195064_c(
        new EffectInstance(Effects.field_76419_f, EFFECT_DURATION_TICKS, 2));
    // The offset is attacker minus target, on x and z only, and it is passed with strength 1.0.
    double dx = attacker.func_226277_ct_() - target.func_226277_ct_();
    double dz = attacker.func_226281_cx_() - target.func_226281_cx_();
    target.func_233627_a_(1.0f, dx, dz);
    return 0;
  }

  private static boolean hasFieryTrait(IModifierToolStack tool) {
    // Scans the tool's modifier entries and compares each registry name with FIERY.
    for (ModifierEntry entry : tool.getModifierList()) {
      if (FIERY.equals(entry.getModifier().getRegistryName())) {
        return true;
      }
    }
    return false;
  }
}
