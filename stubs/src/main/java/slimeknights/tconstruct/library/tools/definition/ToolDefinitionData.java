/* Stand-in for TC's ToolDefinitionData (other mod): a tool's parts. */
package slimeknights.tconstruct.library.tools.definition;

import java.util.Arrays;
import java.util.List;

public class ToolDefinitionData {
    private final List<PartRequirement> parts;

    public ToolDefinitionData(PartRequirement... parts) {
        this.parts = Arrays.asList(parts);
    }

    public List<PartRequirement> getParts() {
        return parts;
    }
}
