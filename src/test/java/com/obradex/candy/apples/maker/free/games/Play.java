package com.obradex.candy.apples.maker.free.games;

import com.obradex.candy.apples.maker.free.games.manager.SceneManager;
import com.obradex.candy.apples.maker.free.games.scene.MenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: mvn -q test -Dtest=Play [-Dtaps="x,y x1,y1>x2,y2 wait:S back ..."]. Prints the
 * scene shown once the menu is up, then after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		Player player = new Player();
		// This allows at most 100 steps of 0.1 s, so 10 s, to get past the 3 s splash.
		for (int i = 0; i < 100 && !(SceneManager.getInstance().getCurrentScene() instanceof MenuScene); i++) {
			player.play(0.1f);
		}
		System.out.println(player.scene());
		// An unset property splits to one empty string, which the check below skips.
		for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
			if (!step.isEmpty()) {
				player.step(step);
				System.out.println(step + " -> " + player.scene());
			}
		}
	}
}
