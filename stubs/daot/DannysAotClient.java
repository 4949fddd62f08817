// Stand-in for Danny's AOT client: whether a key binding is held.
package daot;

import net.minecraft.class_304;

public class DannysAotClient {

    public static boolean isRawKeyDown(class_304 key) {
        return key != null && key.held;
    }
}
