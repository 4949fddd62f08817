// Stand-in for TACZ's ReloadKey; counts the calls that reach it.
package com.tacz.guns.client.input;

import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ReloadKey {

    public static int calls;

    public static void onReloadPress(InputEvent.Key event) {
        calls++;
    }

    public static void autoReload(PlayerTickEvent.Pre event) {
        calls++;
    }
}
