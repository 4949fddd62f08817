// Stand-in for Danny's AOT ShifterTitan: an entity the player can ride.
package daot;

import net.minecraft.class_1297;

public class ShifterTitan extends class_1297 {
}
