// Stand-in for TACZ's ShootKey; counts the calls that reach it.
package com.tacz.guns.client.input;

import net.neoforged.neoforge.client.event.ClientTickEvent;

public class ShootKey {

    public static int calls;

    public static void autoShoot(ClientTickEvent.Post event) {
        calls++;
    }
}
