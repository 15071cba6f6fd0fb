/*
 * Runs the quick-stack path in memory. It covers the key tick through the network, the server's
 * choice of chests and slots, its cooldown and radius, the cases that must change nothing, and
 * English text for every message and key string. Each test places chests at y 64 and z 0 through
 * chest() and calls the server side through run() or the key handler.
 */
package dev.seldetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.seldetix.client.QuickStackKeys;
import dev.seldetix.config.QuickStackConfig;
import dev.seldetix.network.QuickStackNetwork;
import dev.seldetix.server.QuickStackService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.Channel;
import org.junit.jupiter.api.Test;

class QuickStackTest {
    /**
     * JUnit makes a new instance per test, so the level and player are per test. Static state
     * carries over between tests: Channel.sender, the key's clickCount and
     * QuickStackConfig.RADIUS.
     */
    private final ServerLevel level = new ServerLevel();
    /**
     * Chunks are 16 blocks on x, so x 8.5 lies in chunk 0. Chests at 10, 11 and 15 share that
     * chunk, the chest at -1 is in chunk -1, and the chest at 20 is in chunk 1.
     */
    private final ServerPlayer player = new ServerPlayer(level, 8.5, 64, 0.5);

    // Each chest holds 60 stone, so it takes 4 more.
    private ChestBlockEntity chest(int x, ChestType type) {
        ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(x, 64, 0), new BlockState(new ChestBlock(), type));
        chest.setItem(0, new ItemStack("stone", 60));
        level.setBlockEntity(chest);
        return chest;
    }

    /**
     * Puts the stone in slot 9, the first main-inventory slot. It calls the server side directly
     * and returns its message as text, or "null" if none was shown.
     */
    private String run(int stones) {
        player.getInventory().setItem(9, new ItemStack("stone", stones));
        QuickStackService.execute(player);
        return String.valueOf(player.lastMessage);
    }

    @Test
    void keyPressQuickStacksOnTheServer() {
        // The mod is constructed before any request, as the example also does.
        new SeldeTix();
        Channel.sender = player;
        ChestBlockEntity chest = chest(10, ChestType.SINGLE);
        player.getInventory().setItem(9, new ItemStack("stone", 10));
        // With no pending press the tick sends nothing, so no message is shown.
        QuickStackKeys.onClientTick(new TickEvent.ClientTickEvent.Post());
        assertNull(player.lastMessage);

        QuickStackKeys.QUICK_STACK.clickCount++;
        QuickStackKeys.onClientTick(new TickEvent.ClientTickEvent.Post());
        // The chest takes 4 of the 10 stone to reach 64, and 6 stay in slot 9.
        assertEquals("64 stone", chest.getItem(0).toString());
        assertEquals("message.seldetix.moved[4, 1]", String.valueOf(player.lastMessage));
    }

    @Test
    void nearestChestsFirstDoubleChestsOnceAndHotbarUntouched() {
        // The far chest's chunk is scanned first; the lone half's partner's chunk is not loaded.
        ChestBlockEntity far = chest(-1, ChestType.SINGLE);
        // Its partner would be at x 16, in chunk 1, where nothing is set, so that chunk is absent
        // and this half must stay at 60.
        ChestBlockEntity alone = chest(15, ChestType.LEFT);
        // LEFT at 10 and RIGHT at 11 resolve to the same 54-slot double chest, which must be
        // filled once and not once per half.
        chest(10, ChestType.LEFT);
        chest(11, ChestType.RIGHT);
        // These 10 hotbar stones must not move.
        player.getInventory().setItem(0, new ItemStack("stone", 10));
        // Worked: the double chest at 10 and 11 is about 2 blocks away and takes 8 (4 per half),
        // then the chest at -1, 9.5 away, takes the last 2 and ends at 62.
        assertEquals("message.seldetix.moved[10, 2]", run(10));
        assertEquals("62 stone, 60 stone, 10 stone", far.getItem(0) + ", " + alone.getItem(0) + ", " + player.getInventory().getItem(0));
    }

    @Test
    void cooldownOf20TicksThenARaisedRadiusReachesAFartherChest() {
        // The chest is 11.5 blocks from the player, beyond the radius of 10, so the first run
        // finds nothing at game time 0.
        chest(20, ChestType.SINGLE);
        assertEquals("message.seldetix.none[]", run(10));
        // Cleared so that the next run's "null" shows that no new message was sent.
        player.lastMessage = null;
        level.gameTime = 19;
        // Only 19 ticks since the last run, even though that run moved nothing, so the request is
        // dropped without a message.
        assertEquals("null", run(10));
        level.gameTime = 20;
        // A radius of 16 covers the 11.5 blocks, so the chest takes 4 once 20 ticks have passed.
        QuickStackConfig.RADIUS.set(16);
        assertEquals("message.seldetix.moved[4, 1]", run(10));
        // RADIUS is static, so it is reset for the other tests.
        QuickStackConfig.RADIUS.set(10);
    }

    @Test
    void spectatorOpenContainerOrNoSenderChangeNothing() {
        ChestBlockEntity chest = chest(10, ChestType.SINGLE);
        player.spectator = true;
        run(10);
        player.spectator = false;
        // A containerMenu that differs from inventoryMenu is how the test marks an open container.
        player.containerMenu = null;
        run(10);
        new SeldeTix();
        // The payload then arrives with no sender player.
        Channel.sender = null;
        QuickStackNetwork.request();
        // None of the three attempts may move stone or show a message.
        assertEquals("60 stone", chest.getItem(0).toString());
        assertNull(player.lastMessage);
    }

    @Test
    void everyShownKeyHasEnglishTextAndModsTomlNamesTheMod() throws IOException {
        // Paths are relative to the working directory, so the test runs from the project root.
        String lang = Files.readString(Path.of("src/main/resources/assets/seldetix/lang/en_us.json"));
        // Matches quoted strings starting with message. or key., so the two key strings plus two
        // message keys make the four expected.
        Matcher key = Pattern.compile("\"(message|key)\\.[\\w.]+\"").matcher(
                Files.readString(Path.of("src/main/java/dev/seldetix/server/QuickStackService.java"))
                + Files.readString(Path.of("src/main/java/dev/seldetix/client/QuickStackKeys.java")));
        int keys = 0;
        for (; key.find(); keys++) {
            // The key must be followed directly by a colon, as in "key": with no space.
            assertTrue(lang.contains(key.group() + ":"), key.group());
        }
        assertEquals(4, keys);
        // The mods.toml line must read modId="…" exactly, with no spaces around the equals sign.
        assertTrue(Files.readString(Path.of("src/main/resources/META-INF/mods.toml")).contains("modId=\"" + SeldeTix.MOD_ID + "\""));
    }
}
