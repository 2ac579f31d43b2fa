package com.example.elytrahopper;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ElytraHopperTest {
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    static final String GLIDING = "fallFlying=true pose=FALL_FLYING";
    static final String STANDING = "fallFlying=false pose=STANDING";
    static final String HOPPING = "fallFlying=false pose=FALL_FLYING";

    @BeforeAll
    static void boot() throws Exception {
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(log, true));
        Launcher.boot();
        System.setErr(stderr);
    }

    static List<String> ticks(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(out, true));
        Launcher.main(new String[0]);
        System.setOut(stdout);
        return out.toString().lines().map(line -> line.substring(line.indexOf(':') + 2)).toList();
    }

    @Test
    void startCallsTheClientEntrypoint() {
        assertTrue(log.toString().contains("INFO elytrahopper - Elytra Hopper (26.1.1) Initialized with Java 25!"));
    }

    @Test
    void heldJumpKeepsTheGlideOnTheGroundAndLandingEndsTheGlideAndTheSession() throws Exception {
        assertEquals(List.of(GLIDING, GLIDING, STANDING, STANDING, HOPPING),
                ticks("elytra glide", "ground climb jump", "ground", "ground", "jump"));
        assertEquals(List.of(GLIDING, HOPPING), ticks("elytra worn glide", "jump"));
    }

    @Test
    void waterOrAnotherChestItemEndsTheGlide() throws Exception {
        assertEquals(STANDING, ticks("elytra glide", "water jump").get(1));
        assertEquals(STANDING, ticks("elytra glide", "chestplate jump").get(1));
    }

    @Test
    void hoppingInMidAirForcesTheGlidingPose() throws Exception {
        assertEquals(List.of(HOPPING), ticks("elytra jump"));
    }

    @Test
    void jumpInMidAirRestartsFlightOnceAfterAGlide() throws Exception {
        assertEquals(List.of(GLIDING, STANDING, GLIDING + " sent=START_FALL_FLYING", GLIDING),
                ticks("elytra glide", "chestplate", "elytra jump", "jump"));
    }

    @Test
    void spectatorsAndAbilityFlyingPlayersAreLeftToTheGame() throws Exception {
        assertEquals(STANDING, ticks("elytra glide", "ground jump spectator").get(1));
        assertEquals(STANDING, ticks("elytra jump flying").get(0));
        assertEquals(STANDING, ticks("elytra glide", "chestplate", "elytra jump spectator").get(2));
    }
}
