// Stand-in for NeoForge's PlayerTickEvent: the event before each player tick.
package net.neoforged.neoforge.event.tick;

public class PlayerTickEvent {

    public static class Pre extends PlayerTickEvent {
    }
}
