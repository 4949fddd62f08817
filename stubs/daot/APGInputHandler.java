// Stand-in for Danny's AOT APGInputHandler; counts the calls that reach it.
package daot;

import net.minecraft.class_310;

public class APGInputHandler {

    public static int calls;

    public static void tick(class_310 mc) {
        calls++;
    }
}
