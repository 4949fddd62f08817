// Stand-in for Minecraft's game entry point: reads the player's actions from standard input, one a line,
// passes each to the hooked targets (null for the events and hooks they ignore) and prints what got through.
package net.minecraft.client.main;

import com.tacz.guns.client.input.AimKey;
import com.tacz.guns.client.input.MeleeKey;
import com.tacz.guns.client.input.ReloadKey;
import com.tacz.guns.client.input.ShootKey;
import daot.APGInputHandler;
import daot.BladeAnimationHandler;
import daot.DannysAotClient;
import daot.ODMTickHandler;
import daot.ShifterTitan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class Main {

    /**
     * Reads actions from standard input and ignores args, whereas Minecraft's entry point parses
     * its launch options and starts the game.
     */
    public static void main(String[] args) throws IOException {
        class_310 client = new class_310();
        class_746 player = new class_746();
        client.field_1724 = player;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 2);
            String arg = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "ride" -> player.method_5804(new ShifterTitan());
                case "off" -> player.method_5848();
                case "slot" -> {
                    if (!arg.matches("\\d+")) {
                        System.out.println("slot wants a number");
                        continue;
                    }
                    player.method_31548().field_7545 = Integer.parseInt(arg);
                }
                case "tick" -> client.method_1574();
                case "attack" -> client.method_1536();
                case "use" -> client.method_1583();
                case "apg" -> APGInputHandler.tick(client);
                case "blade" -> BladeAnimationHandler.tickAttack(client);
                case "odm" -> {
                    ODMTickHandler.syncHooksToServer(player, null, null);
                    ODMTickHandler.applyHookMovement(player, null, null);
                }
                case "key" -> {
                    class_304 key = new class_304(arg);
                    key.held = true;
                    System.out.println(arg + " held, reads down: " + DannysAotClient.isRawKeyDown(key));
                    continue;
                }
                case "shoot" -> ShootKey.autoShoot(null);
                case "aim" -> {
                    AimKey.onAimPress(null);
                    AimKey.onAimHoldingPreInput(null);
                }
                case "reload" -> {
                    ReloadKey.onReloadPress(null);
                    ReloadKey.autoReload(null);
                }
                case "melee" -> {
                    MeleeKey.onMeleeKeyPress(null);
                    MeleeKey.onMeleeMousePress(null);
                }
                default -> {
                    System.out.println("unknown action: '" + line.trim() + "'");
                    continue;
                }
            }
            // What got through: the calls that reached each target so far.
            System.out.println("titan: " + (player.method_5854() instanceof ShifterTitan)
                    + ", slot " + player.method_31548().field_7545 + ", calls: attack " + client.attacks
                    + ", use " + client.itemUses + ", apg " + APGInputHandler.calls
                    + ", blade " + BladeAnimationHandler.calls + ", odm " + ODMTickHandler.calls
                    + ", shoot " + ShootKey.calls + ", aim " + AimKey.calls + ", reload " + ReloadKey.calls
                    + ", melee " + MeleeKey.calls);
        }
    }
}
