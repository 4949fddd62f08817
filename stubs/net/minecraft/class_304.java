// Stand-in for Minecraft's KeyBinding (intermediary name): a named key that can be held.
package net.minecraft;

public class class_304 {

    private final String translationKey;
    public boolean held;

    public class_304(String translationKey) {
        this.translationKey = translationKey;
    }

    public String method_1431() {
        return translationKey;
    }
}
