// Stand-in for Minecraft's Entity (intermediary name): only the vehicle it rides.
package net.minecraft;

public class class_1297 {

    private class_1297 vehicle;

    // The vehicle ridden, or null.
    public class_1297 method_5854() {
        return vehicle;
    }

    // Start riding.
    public void method_5804(class_1297 vehicle) {
        this.vehicle = vehicle;
    }

    // Stop riding.
    public void method_5848() {
        vehicle = null;
    }
}
