// Stand-in for NeoForge's InputEvent: key and mouse-button events.
package net.neoforged.neoforge.client.event;

public class InputEvent {

    public static class Key extends InputEvent {
    }

    public static class MouseButton extends InputEvent {

        public static class Post extends MouseButton {
        }
    }
}
