/*
 * Checks that riding a ShifterTitan locks the hotbar slot, stops attacks and item use, and keeps
 * the listed mod and TACZ input handlers from being reached, while another vehicle or no player
 * leaves every one of them running. Each test starts with a fresh client and a player on foot.
 * ride() mounts a titan. tickWithSlot sets the slot, ticks and reads the slot back. heldDown asks
 * the key check about a held key of a given name. The stub counters are static and carry over
 * between tests, so checks compare counts before and after a call rather than with zero.
 */
package com.pelvaria;

import static org.junit.jupiter.api.Assertions.*;

import com.tacz.guns.client.input.*;
import daot.*;

import java.util.function.IntSupplier;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs under the stand-in loader (surefire's -javaagent), which applies the mixins as the game does.
class TitanMixinsTest {

    /**
     * The constructor stores this client as the static instance that method_1551 returns, so each
     * test's own client is the running one.
     */
    private final class_310 client = new class_310();
    private final class_746 player = new class_746();

    @BeforeEach
    void onFoot() {
        client.field_1724 = player;
        // A tick off the titan clears the hotbar lock that an earlier test left.
        client.method_1574();
    }

    private void ride() {
        player.method_5804(new ShifterTitan());
    }

    private int tickWithSlot(int slot) {
        player.method_31548().field_7545 = slot;
        client.method_1574();
        return player.method_31548().field_7545;
    }

    private static boolean heldDown(String name) {
        class_304 key = new class_304(name);
        // The key is always held, so any false result comes from the titan check, not from the
        // key's own state.
        key.held = true;
        return DannysAotClient.isRawKeyDown(key);
    }

    // Rides a titan and runs the target's entries: no call may reach it.
    private void assertHeldBack(IntSupplier calls, Runnable... entries) {
        ride();
        // Counters are shared across tests, so only the change made by these entries counts.
        int before = calls.getAsInt();
        for (Runnable entry : entries) entry.run();
        assertEquals(before, calls.getAsInt());
    }

    @Test
    void hotbarLockedWhileRidingAndRecordedAfreshOnTheNextRide() {
        ride();
        tickWithSlot(3);
        // Slot 3 was recorded on the first tick of this ride, so switching to 5 is undone and the
        // tick reads back 3.
        assertEquals(3, tickWithSlot(5));
        player.method_5848();
        // Off the titan nothing is locked, so slot 6 stays.
        assertEquals(6, tickWithSlot(6));
        ride();
        // A new ride records its own first slot, 7, not the 3 from before.
        tickWithSlot(7);
        assertEquals(7, tickWithSlot(1));
    }

    @Test
    void attackHeldBack() {
        // The stub's doAttack returns true, so a false result shows the call was cut short before
        // the counter.
        assertHeldBack(() -> client.attacks, () -> assertFalse(client.method_1536()));
    }

    @Test
    void itemUseHeldBack() {
        assertHeldBack(() -> client.itemUses, client::method_1583);
    }

    @Test
    void apgInputHeldBack() {
        assertHeldBack(() -> APGInputHandler.calls, () -> APGInputHandler.tick(client));
    }

    @Test
    void bladeAttackHeldBack() {
        assertHeldBack(() -> BladeAnimationHandler.calls, () -> BladeAnimationHandler.tickAttack(client));
    }

    @Test
    void odmHooksHeldBack() {
        assertHeldBack(() -> ODMTickHandler.calls,
                () -> ODMTickHandler.syncHooksToServer(player, null, null),
                () -> ODMTickHandler.applyHookMovement(player, null, null));
    }

    @Test
    void onlyThunderSpearAndFlareKeysReadUp() {
        ride();
        // Names containing lowercase "thunder_spear" or "flare" read as up while riding, whatever
        // they start with.
        assertFalse(heldDown("key.daot.thunder_spear"));
        assertFalse(heldDown("my_flare_gun"));
        assertTrue(heldDown("key.daot.jump"));
        // The match is case-sensitive, so "FLARE" still reads down.
        assertTrue(heldDown("key.daot.FLARE"));
        // A key with a null name is not filtered and reads down.
        assertTrue(heldDown(null));
        assertFalse(DannysAotClient.isRawKeyDown(null));
    }

    @Test
    void autoShootHeldBack() {
        assertHeldBack(() -> ShootKey.calls, () -> ShootKey.autoShoot(null));
    }

    @Test
    void aimHeldBack() {
        assertHeldBack(() -> AimKey.calls,
                () -> AimKey.onAimPress(null),
                () -> AimKey.onAimHoldingPreInput(null));
    }

    @Test
    void reloadHeldBack() {
        assertHeldBack(() -> ReloadKey.calls,
                () -> ReloadKey.onReloadPress(null),
                () -> ReloadKey.autoReload(null));
    }

    @Test
    void meleeHeldBack() {
        assertHeldBack(() -> MeleeKey.calls,
                () -> MeleeKey.onMeleeKeyPress(null),
                () -> MeleeKey.onMeleeMousePress(null));
    }

    private int[] counts() {
        return new int[] {client.attacks, client.itemUses, APGInputHandler.calls, BladeAnimationHandler.calls,
                ODMTickHandler.calls, ShootKey.calls, AimKey.calls, ReloadKey.calls, MeleeKey.calls};
    }

    // One entry of each target runs; the ODM sync gets the given player.
    private void assertEveryTargetRuns(class_746 odmPlayer) {
        int[] expected = counts();
        // Each target must be reached exactly once more.
        for (int i = 0; i < expected.length; i++) expected[i]++;
        client.method_1574();
        // The unhindered attack returns the stub's true.
        assertTrue(client.method_1536());
        client.method_1583();
        APGInputHandler.tick(client);
        BladeAnimationHandler.tickAttack(client);
        ODMTickHandler.syncHooksToServer(odmPlayer, null, null);
        ShootKey.autoShoot(null);
        AimKey.onAimHoldingPreInput(null);
        ReloadKey.autoReload(null);
        MeleeKey.onMeleeMousePress(null);
        assertArrayEquals(expected, counts());
        // Off a titan, even a flare key reads down.
        assertTrue(heldDown("key.daot.flare"));
    }

    @Test
    void everyTargetRunsOnAnotherVehicleOrWithNoPlayer() {
        // A plain entity as vehicle shows the hold applies to the titan only.
        player.method_5804(new class_1297());
        assertEveryTargetRuns(player);
        // With no player, every target still runs, and the ODM sync receives null.
        client.field_1724 = null;
        assertEveryTargetRuns(null);
    }
}
