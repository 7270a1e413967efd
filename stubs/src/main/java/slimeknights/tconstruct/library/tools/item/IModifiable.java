/* Stand-in for TC's IModifiable (other mod); ModifiableItem implements it. */
package slimeknights.tconstruct.library.tools.item;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public interface IModifiable {
    ToolDefinition getToolDefinition();
}
