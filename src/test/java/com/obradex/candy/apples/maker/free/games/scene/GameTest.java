/*
 * Drives the game through Player from splash to decorating and checks what each scene keeps: candy
 * and apple choices, the sound preference, visible sprites, dialog scales, ad requests and loaded
 * regions. Each test builds a fresh Player, so it starts at the splash and reaches deeper scenes
 * by replaying the shared step strings. State that isn't visible is read by reflection.
 */
package com.obradex.candy.apples.maker.free.games.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obradex.candy.apples.maker.free.games.Player;
import com.obradex.candy.apples.maker.free.games.manager.ResourceManager;
import com.obradex.candy.apples.maker.free.games.manager.SceneManager;
import com.obradex.candy.apples.maker.free.games.manager.SceneManager.SceneType;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Plays the game as a player would: taps and drags in camera coordinates, time on the main Looper. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	// Play, candy 2, its arrow; the switch, 10 s, the arrow, apple 2, its arrow; the drag into the bowl, the arrow.
	static final String CANDY = "wait:3.1 240,450 301,200", BOIL = CANDY + " 360,700",
			DIP = BOIL + " 250,707 wait:10.1 360,300 340,340 360,700", DECORATE = DIP + " 240,173>240,560 360,700";
	/**
	 * This initializer launches the game before the Before method runs, so the resource manager is
	 * ready when the sounds are made there.
	 */
	final Player p = new Player();
	final SceneManager scenes = SceneManager.getInstance();

	@Before
	public void quiet() {
		// Pausing clears each sound's playing flag, so every isPlaying check sees only what this
		// test's steps started.
		SoundClass.getInstance().next.pause();
		SoundClass.getInstance().clockSound.pause();
	}

	Scene scene() {
		return scenes.getCurrentScene();
	}

	int soundInfo() {
		return p.game.getSharedPreferences().getInt("soundInfo", 0);
	}

	@Test
	public void startShowsTheSplashThenTheMenu() {
		assertTrue(scene() instanceof SplashScene);
		// The splash timer fires at 3 s; 3.1 s of looper time passes it.
		p.steps("wait:3.1");
		assertTrue(scene() instanceof MenuScene);
	}

	@Test
	public void menuSoundButtonWritesSoundInfoAndPlayOpensTheCandies() {
		// One tap on the button at 370,680 turns the default 0 into 1 - 0 = 1 and shows the muted
		// mark; a second tap turns it back.
		p.steps("wait:3.1 410,720");
		MenuScene menu = scenes.getMenuSceneInstance();
		assertEquals(1, soundInfo());
		assertTrue(menu.sound_off.isVisible());
		p.steps("410,720");
		assertEquals(0, soundInfo());
		assertFalse(menu.sound_off.isVisible());
		p.steps("240,450");
		assertTrue(scene() instanceof SelectCandyScene);
	}

	@Test
	public void candyChoiceSetsItsFramesShowsItsMixtureAndRevealsTheArrow() {
		// The arrow tap comes before any candy is chosen; the arrow is hidden and unregistered, so
		// the scene stays.
		p.steps("wait:3.1 240,450 360,700");
		assertTrue(scene() instanceof SelectCandyScene);
		// Candy 2 starts at x 15 + 118 * 2 = 251, so 301,200 picks it: count = 4 * 2 = 8.
		p.steps("301,200");
		SelectCandyScene candy = SelectCandyScene.getInstance();
		assertEquals(8, candy.count);
		assertEquals(2, candy.countVal);
		assertTrue(candy.mixture[2].isVisible());
		assertFalse(candy.mixture[0].isVisible());
		p.steps("360,700");
		assertTrue(scene() instanceof BoilingMixtureScene);
	}

	@Test
	public void stoveSwitchBoilsTheCandyOnceAndTheArrowWaitsTenSeconds() {
		p.steps(BOIL + " 360,300 250,707");
		AnimatedSprite mixture = ReflectionHelpers.getField(scene(), "boilingMixture_AnimaedSprite");
		p.play(0.2f);
		assertTrue(mixture.isVisible());
		// Candy 2's frames run from its count, 8, through 11.
		assertTrue(mixture.getCurrentTileIndex() >= 8 && mixture.getCurrentTileIndex() <= 11);
		assertTrue(SoundClass.getInstance().next.isPlaying());
		assertTrue(SoundClass.getInstance().clockSound.isPlaying());
		// About 9.35 s after the switch (0.05 + 0.2 + 9 + 0.05), the arrow still doesn't leave the
		// scene.
		p.steps("wait:9 360,300");
		assertTrue(scene() instanceof BoilingMixtureScene);
		p.steps("wait:1 250,707");
		// By about 10.4 s, after a second switch tap, the clock no longer plays and the arrow
		// opens the apple choice.
		assertFalse(SoundClass.getInstance().clockSound.isPlaying());
		p.steps("360,300");
		assertTrue(scene() instanceof SelectAppleScreen);
	}

	@Test
	public void mutedGamePlaysNoSound() {
		// 410,720 mutes first; with soundInfo 1 neither sound starts along the whole path to the
		// switch.
		p.steps("wait:3.1 410,720 240,450 301,200 360,700 250,707");
		assertFalse(SoundClass.getInstance().next.isPlaying());
		assertFalse(SoundClass.getInstance().clockSound.isPlaying());
	}

	@Test
	public void appleChoiceSetsCountAndOpensTheDipping() {
		p.steps(BOIL + " 250,707 wait:10.1 360,300 360,700");
		assertTrue(scene() instanceof SelectAppleScreen);
		// Apple 2 is drawn from x 260, so 340,340 sets count to 2.
		p.steps("340,340");
		assertEquals(2, SelectAppleScreen.getInstance().count);
		p.steps("360,700");
		assertTrue(scene() instanceof DippingAppleScene);
	}

	@Test
	public void dippedAppleShowsInTheCandysFrameBeforeTheArrowOpens() {
		// A drag ending at y 300 leaves the dipped apple hidden, and the arrow tap keeps this
		// scene.
		p.steps(DIP + " 240,173>240,300 360,700");
		DippingAppleScene dip = scenes.getDippingAppleSceneInstance();
		AnimatedSprite dipped = ReflectionHelpers.getField(dip, "apple_In_Bowl_AnimaedSprite");
		assertSame(dip, scene());
		assertFalse(dipped.isVisible());
		p.steps("240,300>240,560");
		assertTrue(dipped.isVisible());
		// The dipped frame equals candy 2's countVal; the arrow must be in the touch areas exactly
		// once.
		assertEquals(2, dipped.getCurrentTileIndex());
		assertEquals(1, Collections.frequency(ReflectionHelpers.getField(dip, "touchAreas"), dip.next_arrow));
		p.steps("360,700");
		assertTrue(scene() instanceof DecoratingScene);
	}

	@Test
	public void decoratingShowsTheChosenDippedAppleAndTakesDecorations() {
		p.steps(DECORATE + " 31,522>240,270");
		DecoratingScene decorating = scenes.getDecoratingInsatnce();
		// Apple 2 dipped in candy 2 is region 4 * (2 - 1) + 2 = 6.
		assertSame(ResourceManager.getInstance().decoratingRegion[4 + 2], decorating.dipped_apple.getTextureRegion());
		List<Entity> children = ReflectionHelpers.getField(decorating, "children");
		// Children are the background, the dipped apple, then decoration region 8 at 8,500; the
		// drag grabs it at 31,522 and leaves its centre at 240,270, over the apple at 90,100.
		assertTrue(((Sprite) children.get(2)).collidesWith(decorating.dipped_apple));
	}

	@Test
	public void backSpinsTheExitDialogInAndNoClosesIt() {
		p.steps(BOIL + " back wait:0.5");
		BoilingMixtureScene boil = scenes.getBoilingMixtureSceneInstance();
		// Half a second after back both are fully scaled in; 330,495 then scales both to 0.
		assertEquals(1, boil.transImg.getScaleX(), 0);
		assertEquals(1, boil.dialog.getScaleX(), 0.01);
		p.steps("330,495 wait:0.5");
		assertEquals(0, boil.transImg.getScaleX(), 0);
		assertEquals(0, boil.dialog.getScaleX(), 0.01);
		p.steps("250,707 wait:10.1 360,300 340,340 360,700 back wait:0.5");
		assertEquals(1, scenes.getDippingAppleSceneInstance().dialog.getScaleX(), 0.01);
	}

	@Test
	public void boilingAndDippingAskForAnInterstitial() {
		p.steps(CANDY);
		// Each load request logs once under the Ads tag: none before boiling, one on entering it,
		// a second on entering the dipping.
		assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
		p.steps("360,700");
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		p.steps("250,707 wait:10.1 360,300 340,340 360,700");
		assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void sceneTypeFollowsTheSceneShownAndBackElsewhereIsAndroids() {
		p.steps(DECORATE);
		assertEquals(SceneType.SCENE_DECORATING, scenes.getCurSceneType());
		p.back();
		// On decorating, Game.onKeyDown doesn't take back, so the activity's default finishes it
		// and the dipping dialog stays at scale 0.
		assertTrue(p.game.isFinishing());
		assertEquals(0, scenes.getDippingAppleSceneInstance().transImg.getScaleX(), 0);
		// Indexed by SceneType ordinal; each type must show its kept instance, while the splash is
		// checked by class only.
		Scene[] kept = {null, scenes.getMenuSceneInstance(), scenes.getSelectCandySceneInstance(),
				scenes.getBoilingMixtureSceneInstance(), scenes.getSelectAppleScreenInstance(),
				scenes.getDippingAppleSceneInstance(), scenes.getDecoratingInsatnce()};
		for (SceneType type : SceneType.values()) {
			scenes.setScene(type);
			assertEquals(type, scenes.getCurSceneType());
			assertTrue(type == SceneType.SCENE_SPLASH ? scene() instanceof SplashScene : scene() == kept[type.ordinal()]);
		}
	}

	@Test
	public void resourceManagerLoadsEveryIdOfEachPackAndUnloads() {
		ResourceManager r = ResourceManager.getInstance();
		r.loadMenuScenResources();
		r.loadselectCandyResources();
		r.loadBoilingMixtureResources();
		r.loadSelectAppleResources();
		r.loadDippingAppleResources();
		r.loadDecorationResources();
		for (TextureRegion[] pack : new TextureRegion[][] {r.menuSceneRegion, r.selectCandyRegion, r.mixtureRegion,
				r.boilingMixtureRegion, r.selecAppleRegion, r.dippingAppleRegion, r.decoratingRegion}) {
			assertFalse(Arrays.asList(pack).contains(null));
		}
		r.unloadMenuScenResources();
		r.unloadselectCandyResources();
		r.unloadBoilingMixtureResources();
		r.unloadSelectAppleResources();
		r.unloadDippingAppleResources();
		r.unloadDecorationResources();
		// Unloading nulls each pack's array; mixtureRegion is left out of this check.
		for (TextureRegion[] pack : new TextureRegion[][] {r.menuSceneRegion, r.selectCandyRegion,
				r.boilingMixtureRegion, r.selecAppleRegion, r.dippingAppleRegion, r.decoratingRegion}) {
			assertNull(pack);
		}
	}

	@Test
	public void regionsTakeTheirImagesSizesTilesAndFrames() {
		ResourceManager r = ResourceManager.getInstance();
		assertEquals(800, r.getSimpleRegion(480, 800, "gfx/splash.png").getHeight(), 0);
		// Sixteen tiles from a 4 by 4 grid; the last is 98 high.
		TiledTextureRegion tiles = r.getTiledRegion(1024, 1024, "gfx/scene_BoilingMixture/boilingMixtureAnimation.png", 4, 4);
		assertEquals(16, tiles.getTileCount());
		assertEquals(98, tiles.getTextureRegion(15).getHeight(), 0);
		// dialog.xml: 0 no button (174 wide), 2 box (460), 4 overlay (480).
		TiledTextureRegion listed = r.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] {4, 2}, 0);
		assertEquals(2, listed.getTileCount());
		assertEquals(480, listed.getTextureRegion(0).getWidth(), 0);
		assertEquals(460, listed.getTextureRegion(1).getWidth(), 0);
		// With a count of 3 the tiles start at id 0, so tile 0 is the 174-wide button and tile 2
		// the box, not the overlay the array names.
		TiledTextureRegion first = r.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] {4}, 3);
		assertEquals(3, first.getTileCount());
		assertEquals(174, first.getTextureRegion(0).getWidth(), 0);
		assertEquals(460, first.getTextureRegion(2).getWidth(), 0);
	}
}
