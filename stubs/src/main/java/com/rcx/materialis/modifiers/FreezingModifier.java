/* Stand-in for Materialis's Freezing modifier (other mod): a plain modifier. */
package com.rcx.materialis.modifiers;

import slimeknights.tconstruct.library.modifiers.Modifier;

public class FreezingModifier extends Modifier {
}
