// Stand-in for Danny's AOT ODMTickHandler; counts the calls that reach it.
package daot;

import net.minecraft.class_746;

public class ODMTickHandler {

    public static int calls;

    public static void syncHooksToServer(class_746 player, HookPoint leftHook, HookPoint rightHook) {
        calls++;
    }

    public static void applyHookMovement(class_746 player, HookPoint leftHook, HookPoint rightHook) {
        calls++;
    }
}
