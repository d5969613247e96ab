/*
 * Drives levels to their end and checks the result panel (page.groupPass) and what follows it:
 * opening and saving progress, coins, stars, the ads hook, bonus time and each mode's goal
 * counters. progress() resets the saved state before each test, so level 1 is the newest open
 * level, with no stars or coins. ready() then plants a link of three and sets score and moves, so
 * that a single link decides the level. ads is used with Mockito's clearInvocations and verify, so
 * its calls are recorded and checked.
 */
package gameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static gameScreen.GameHarness.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

public class ResultTest {
    @BeforeClass
    public static void startGame() {
        if (app == null) start();
    }

    @Before
    public void progress() {
        CandyLink.isHelpDisable = true;
        CandyLink.helpVal = 2;
        // OPEN = 1 makes level 1 the newest open level, so passing it opens level 2.
        CandyLink.OPEN = 1;
        CandyLink.COIN = 0;
        CandyLink.starar[1] = 0;
    }

    /** Level 1 (index 1: score 500 in moves) with a link of three ready at (7,0)..(7,2). */
    private GamePage ready(int score, int moves) {
        return ready(play(1), score, moves);
    }

    private GamePage ready(GamePage page, int score, int moves) {
        int[][] b = noGroupBoard();
        b[7][0] = b[7][1] = b[7][2] = 5;
        setBoard(page, b);
        run(() -> {
            page.SCORE = score;
            page.MOVES = moves;
            return null;
        });
        return page;
    }

    @Test
    public void passingTheNewestLevelOpensTheNextPaysAndSaves() {
        // 490 plus the link's 30 makes 520, past level 1's 500, on the last move.
        GamePage page = ready(490, 1);
        link(7, 0, 7, 1, 7, 2);
        act(4);
        assertNotNull(page.groupPass);
        // A pass on the newest level sets OPEN and LEVEL to 2, gives one star and 5 coins, and
        // stores "open" in the "candylink" preferences.
        assertEquals(2, CandyLink.OPEN);
        assertEquals(2, CandyLink.LEVEL);
        assertEquals(1, CandyLink.starar[1]);
        assertEquals(5, CandyLink.COIN);
        assertEquals(2, Gdx.app.getPreferences("candylink").getInteger("open"));

        tap(324, 271);    // Next
        act(2.5f);
        assertNull(page.groupPass);
        assertEquals(50, page.TIME);    // level index 2 plays for time
        assertEquals(0, page.SCORE);
    }

    @Test
    public void failingShowsRetryThatReplaysTheLevel() {
        // With a score of 0, the link spends the last move below the target, so the level fails:
        // nothing opens and no coins are paid.
        GamePage page = ready(0, 1);
        link(7, 0, 7, 1, 7, 2);
        act(4);
        assertNotNull(page.groupPass);
        assertEquals(1, CandyLink.OPEN);
        assertEquals(1, CandyLink.LEVEL);
        assertEquals(0, CandyLink.COIN);
        clearInvocations(ads);
        tap(324, 271);    // Retry
        // Retry after a fail asks for no full-page ad.
        verify(ads, never()).showFullPage();
        act(2.5f);
        assertNull(page.groupPass);
        assertEquals(1, CandyLink.LEVEL);
        // 13 is level 1's full move count, restored by the replay.
        assertEquals(13, page.MOVES);
    }

    @Test
    public void homeOnTheResultPanelAsksForAFullPageAdOnEvenLevels() {
        GamePage page = ready(490, 1);
        link(7, 0, 7, 1, 7, 2);
        act(4);
        clearInvocations(ads);
        tap(156, 271);    // Home; LEVEL is now 2
        verify(ads).showFullPage();
        act(1.5f);
        assertTrue(game.getScreen() instanceof LevelPage);
    }

    @Test
    public void bonusTimeTurnsCandiesStripedAndSpendsTheMovesLeft() {
        // Five moves: the link passes with four left over, and bonus time must spend them.
        GamePage page = ready(490, 5);
        link(7, 0, 7, 1, 7, 2);
        boolean striped = false;
        // Checks every 0.1 s, for at most 8 s, for a candy valued above 10, and must find one
        // before the panel shows.
        for (int t = 0; t < 80 && !striped; t++) {
            act(0.1f);
            striped = run(() -> {
                for (Actor a : page.groupObject.getChildren()) {
                    if (a instanceof GameImage && ((GameImage) a).value > 10) return true;
                }
                return false;
            });
        }
        assertTrue(striped);
        assertNull(page.groupPass);
        act(5);
        assertEquals(0, page.MOVES);
        assertNotNull(page.groupPass);
        // A score above 520 shows that the bonus clears scored beyond the link's 30.
        assertTrue(page.SCORE > 520);
    }

    @Test
    public void bonusTimeClearsTheStripedCandiesOnce() {
        int[] automatic = {0};
        GamePage page = run(() -> {
            CandyLink.LEVEL = 1;
            // Counts the calls that come from the automatic path; act(5) below lets the goal panel
            // leave before the board is planted.
            GamePage p = new GamePage(stage, game.manager, bgStage) {
                @Override
                public void groupObjectTouchUpWork(boolean isFromAutomatic) {
                    if (isFromAutomatic) automatic[0]++;
                    super.groupObjectTouchUpWork(isFromAutomatic);
                }
            };
            game.setScreen(p);
            return p;
        });
        act(5);
        ready(page, 490, 5);
        link(7, 0, 7, 1, 7, 2);
        act(10);
        assertNotNull(page.groupPass);
        assertEquals(1, automatic[0]);
    }

    @Test
    public void starsFollowTheScoreAndAReplayNeverLowersThemOrPays() {
        int[] scores = {400, 450, 600};
        // Scores of 400, 450 and 600 must give 1, 2 and 3 stars; starar[1] is reset each time, so
        // each count is fresh.
        for (int k = 0; k < 3; k++) {
            CandyLink.starar[1] = 0;
            CandyLink.OPEN = 1;
            GamePage page = play(1);
            int s = scores[k];
            run(() -> {
                // The link is skipped: the score is raised and the pass is asked for directly,
                // with no moves left.
                page.increaseScoreSlowly(s);
                page.MOVES = 0;
                page.passFailWork("pass");
                return null;
            });
            assertEquals(k + 1, CandyLink.starar[1]);
        }
        // Replaying level 1 when level 5 is open: fewer stars, no coins, nothing opened.
        CandyLink.OPEN = 5;
        CandyLink.COIN = 7;
        GamePage page = play(1);
        run(() -> {
            page.increaseScoreSlowly(400);
            page.MOVES = 0;
            page.passFailWork("pass");
            return null;
        });
        act(2);
        // The stars stay at 3 although 400 earns one, OPEN and COIN are untouched, and LEVEL still
        // moves on to 2.
        assertEquals(3, CandyLink.starar[1]);
        assertEquals(5, CandyLink.OPEN);
        assertEquals(7, CandyLink.COIN);
        assertEquals(2, CandyLink.LEVEL);

        // Replaying level 3 with level 5 open: the panel shows level 3's stars, not level 4's.
        CandyLink.starar[3] = 3;
        CandyLink.starar[4] = 1;
        GamePage replay = play(3);
        run(() -> {
            replay.MOVES = replay.TIME = 0;
            replay.passFailWork("pass");
            return null;
        });
        act(2);
        assertEquals(3, (int) run(() -> {
            int stars = 0;
            // Counts the star images on the panel: textures whose path ends in ss followed by a
            // digit and .png.
            for (Actor a : replay.groupPass.getChildren()) if (a instanceof Image && texture(a).matches(".*/ss\\d\\.png")) stars++;
            return stars;
        }));
    }

    /**
     * Opens a level, closes a gift box if one shows, and links three candies from (r,c) rightward:
     * of the first type to collect, or fives.
     */
    private GamePage linkOnLevel(int level, int r, int c) {
        GamePage page = play(level);
        if (page.giftGroup != null) {
            tap(349, 584);
            act(1);
        }
        // MODE is read after play(), so it belongs to the level just opened.
        int type = GameMatrix.MODE >= 5 && GameMatrix.MODE <= 7 ? GameMatrix.alCollectType.get(0) : 5;
        int[][] b = noGroupBoard();
        b[r][c] = b[r][c + 1] = b[r][c + 2] = type;
        setBoard(page, b);
        link(r, c, r, c + 1, r, c + 2);
        act(3);
        return page;
    }

    @Test
    public void eachModesGoalCountsWhatALinkClears() {
        // Each call opens a fresh level, and each check reads the first goal's progress for that
        // level.
        linkOnLevel(4, 1, 0);            // chocolate on row 1
        assertEquals(3, (int) GameMatrix.alCollectCrntSize.get(0));
        linkOnLevel(5, 2, 0);            // chocolate in column 0: one cell
        assertEquals(1, (int) GameMatrix.alCollectCrntSize.get(0));
        linkOnLevel(12, 3, 0);           // each candy opens the lock below it
        assertEquals(3, (int) GameMatrix.alCollectCrntSize.get(0));
        assertEquals(13, GameMatrix.alTeddyPos.size());
        linkOnLevel(25, 7, 3);           // fill the board
        assertEquals(3, (int) GameMatrix.alCollectCrntSize.get(0));
        linkOnLevel(17, 7, 0);              // collect one candy type
        assertEquals(3, (int) GameMatrix.alCollectCrntSize.get(0));
    }

    @Test
    public void clearingEveryCellOfATeddyFindsIt() {
        GamePage page = play(7);            // teddies at 10 (2x2) and 23 (3x3)
        int[][] b = noGroupBoard();
        b[1][0] = b[1][1] = b[0][1] = b[0][0] = 5;
        setBoard(page, b);
        link(1, 0, 1, 1, 0, 1, 0, 0);
        act(5);
        // Clearing all four cells of the 2x2 teddy leaves one teddy in the list, and the goal
        // label shows 1.
        assertEquals(1, GameMatrix.alTeddyDetails.size());
        assertEquals("1", GameMatrix.alCollectLabel.get(0).getText().toString());
    }
}
