/*
 * Stand-in for TC's BaseMaterialStats (other mod): named stat values; each line reads
 * "<translated name><value>", from the keys tool_stat.<namespace>.<name> and its .description.
 */
package slimeknights.tconstruct.library.materials.stats;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class BaseMaterialStats implements IMaterialStats {
    private static final DecimalFormat FORMAT = new DecimalFormat("0.##");

    private final MaterialStatsId id;
    private final String[] names;
    protected final float[] values;

    public BaseMaterialStats(MaterialStatsId id, String[] names, float... values) {
        this.id = id;
        this.names = names;
        this.values = values;
    }

    @Override
    public MaterialStatsId getIdentifier() {
        return id;
    }

    @Override
    public List<ITextComponent> getLocalizedInfo() {
        List<ITextComponent> lines = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            lines.add(new TranslationTextComponent(key(i))
                .func_230529_a_(new StringTextComponent(FORMAT.format(values[i]))));
        }
        return lines;
    }

    @Override
    public List<ITextComponent> getLocalizedDescriptions() {
        List<ITextComponent> lines = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            lines.add(new TranslationTextComponent(key(i) + ".description"));
        }
        return lines;
    }

    private String key(int i) {
        return "tool_stat." + id.func_110624_b() + "." + names[i];
    }
}
