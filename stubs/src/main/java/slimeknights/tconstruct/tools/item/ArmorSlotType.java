/* Stand-in for TC's ArmorSlotType (other mod). */
package slimeknights.tconstruct.tools.item;

public enum ArmorSlotType {
    BOOTS, LEGGINGS, CHESTPLATE, HELMET
}
