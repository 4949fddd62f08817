// Stand-in for TACZ's MeleeKey; counts the calls that reach it.
package com.tacz.guns.client.input;

import net.neoforged.neoforge.client.event.InputEvent;

public class MeleeKey {

    public static int calls;

    public static void onMeleeKeyPress(InputEvent.Key event) {
        calls++;
    }

    public static void onMeleeMousePress(InputEvent.MouseButton.Post event) {
        calls++;
    }
}
