/*
 * Replaces the Freezing trait's hit handler with one effect. It is applied only to a living target
 * on a fully charged hit that passes the check on the target, and it lasts DURATION_TICKS with the
 * modifier level as amplifier.
 */
package moe.ixrofen.tinkers;

import com.rcx.materialis.modifiers.FreezingModifier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

import slimeknights.tconstruct.library.tools.context.ToolAttackContext;
import slimeknights.tconstruct.library.tools.nbt.IModifierToolStack;

/**
 * Materialis's Freezing trait, reduced to applying a {@value #DURATION_TICKS}-tick effect with the
 * modifier level as amplifier on fully charged hits against living targets.
 */
public class FreezingFix extends FreezingModifier {

  private static final int DURATION_TICKS = 150;

  @Override
  public int afterEntityHit(IModifierToolStack tool, int level, ToolAttackContext context,
      float damageDealt) {
    LivingEntity target = context.getLivingTarget();
    if (target != null && context.isFullyCharged() && target.func_70089_S()) {
      target.func_195064_c(
              new EffectInstance(Effects.field_76421_d, DURATION_TICKS, level));
    }
    // Returns 0 on every path, whether or not the effect was applied.
    return 0;
  }
}
