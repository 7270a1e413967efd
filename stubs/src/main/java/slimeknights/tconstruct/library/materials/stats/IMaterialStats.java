/* Stand-in for TC's IMaterialStats (other mod): one kind of stats of a material, with its lines for the book. */
package slimeknights.tconstruct.library.materials.stats;

import java.util.List;

import net.minecraft.util.text.ITextComponent;

public interface IMaterialStats {
    MaterialStatsId getIdentifier();

    /** One line per stat: its name and value. */
    List<ITextComponent> getLocalizedInfo();

    /** One description per line of getLocalizedInfo(). */
    List<ITextComponent> getLocalizedDescriptions();
}
