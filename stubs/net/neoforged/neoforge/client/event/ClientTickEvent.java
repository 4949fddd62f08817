// Stand-in for NeoForge's ClientTickEvent: the event after each client tick.
package net.neoforged.neoforge.client.event;

public class ClientTickEvent {

    public static class Post extends ClientTickEvent {
    }
}
