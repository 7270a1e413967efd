/* Stand-in for TC's IMaterial (other mod); Material implements it. */
package slimeknights.tconstruct.library.materials.definition;

import net.minecraft.util.text.Color;

public interface IMaterial {
    MaterialId getIdentifier();

    int getTier();

    Color getColor();
}
