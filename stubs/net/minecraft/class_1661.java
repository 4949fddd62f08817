// Stand-in for Minecraft's PlayerInventory (intermediary name).
package net.minecraft;

public class class_1661 {

    public int field_7545;
}
