/* Stand-in for TC's ModifierEntry (other mod): a modifier on a tool, with its level. */
package slimeknights.tconstruct.library.modifiers;

public class ModifierEntry {
    private final Modifier modifier;
    public final int level;

    public ModifierEntry(Modifier modifier, int level) {
        this.modifier = modifier;
        this.level = level;
    }

    public Modifier getModifier() {
        return modifier;
    }
}
