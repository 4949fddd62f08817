// Stand-in for Danny's AOT BladeAnimationHandler; counts the calls that reach it.
package daot;

import net.minecraft.class_310;

public class BladeAnimationHandler {

    public static int calls;

    public static void tickAttack(class_310 mc) {
        calls++;
    }
}
