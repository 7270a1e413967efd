/* Stand-in for TC's ToolDefinition (other mod): what a tool is made of. */
package slimeknights.tconstruct.library.tools.definition;

public class ToolDefinition {
    private final ToolDefinitionData data;

    public ToolDefinition(ToolDefinitionData data) {
        this.data = data;
    }

    public ToolDefinitionData getData() {
        return data;
    }
}
