// Stand-in for Minecraft's client (intermediary names); the hooked methods count their calls.
package net.minecraft;

public class class_310 {

    private static class_310 instance;

    public class_746 field_1724;
    public int attacks;
    public int itemUses;

    public class_310() {
        instance = this;
    }

    // The running client.
    public static class_310 method_1551() {
        return instance;
    }

    // tick: the mod's hotbar lock runs at its end.
    public void method_1574() {
    }

    // doAttack: whether an attack ran.
    public boolean method_1536() {
        attacks++;
        return true;
    }

    // doItemUse
    public void method_1583() {
        itemUses++;
    }
}
