/* Stand-in for Better Compat's Icy modifier (other mod): a plain modifier. */
package com.bettercompat.main.modifiers.trait;

import slimeknights.tconstruct.library.modifiers.Modifier;

public class IcyModifier extends Modifier {
}
