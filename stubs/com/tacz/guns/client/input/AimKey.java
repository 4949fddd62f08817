// Stand-in for TACZ's AimKey; counts the calls that reach it.
package com.tacz.guns.client.input;

import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;

public class AimKey {

    public static int calls;

    public static void onAimPress(InputEvent.MouseButton.Post event) {
        calls++;
    }

    public static void onAimHoldingPreInput(ClientTickEvent.Post event) {
        calls++;
    }
}
