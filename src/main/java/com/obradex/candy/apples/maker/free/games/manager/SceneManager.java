/*
 * Keeps one lazily created shared instance that owns each screen's scene object and switches the
 * engine between them. Each create method fills that screen's region arrays through
 * ResourceManager, builds a new scene, records its SceneType and shows it. setScene(SceneType)
 * later shows the stored instance for a type. Every switch reads the engine from ResourceManager,
 * so ResourceManager.prepareManager must have run before the first scene is set.
 */
package com.obradex.candy.apples.maker.free.games.manager;

import com.obradex.candy.apples.maker.free.games.Game;
import com.obradex.candy.apples.maker.free.games.scene.BoilingMixtureScene;
import com.obradex.candy.apples.maker.free.games.scene.DecoratingScene;
import com.obradex.candy.apples.maker.free.games.scene.DippingAppleScene;
import com.obradex.candy.apples.maker.free.games.scene.MenuScene;
import com.obradex.candy.apples.maker.free.games.scene.SelectAppleScreen;
import com.obradex.candy.apples.maker.free.games.scene.SelectCandyScene;
import com.obradex.candy.apples.maker.free.games.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {
	/**
	 * Null until the first getInstance call creates it.
	 */
	private static SceneManager INSTANCE;
	
	/**
	 * Each scene field holds the latest instance from its create method and stays null until that
	 * method runs. A repeated create call replaces it with a new scene.
	 */
	private SplashScene splashScene;
	private MenuScene menuScene;
	private SelectCandyScene selectCandy;
	private BoilingMixtureScene boilMixture;
	private SelectAppleScreen selectApple;
	private DippingAppleScene dippingApple;
	private DecoratingScene decorating;
	
	/**
	 * The scene last handed to the engine by setScene(Scene).
	 */
	private Scene currentScene;
	private Engine engine;
	/**
	 * The type of the scene shown: each create call and setScene(SceneType) set it.
	 */
	private SceneType currentSceneType= SceneType.SCENE_SPLASH;
	private Game activity;
	
	
	public static SceneManager getInstance(){
		if (INSTANCE==null) {
			INSTANCE=new SceneManager();
		}
		return INSTANCE;
	}
	
	public enum SceneType{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_SELECT_CANDY,
		Scene_BoilMixture,
		Scene_SelectApple,
		Scene_DippingFruit,
		SCENE_DECORATING;
	}
	
	public Scene getCurrentScene(){
		return currentScene;
	}
	
	public SceneType getCurSceneType(){
		return currentSceneType;
	}
	
	public void setScene(Scene scene){
		// Read on every call rather than kept from construction, so the engine set by
		// ResourceManager.prepareManager is used; it is null until that has run.
		engine=ResourceManager.getInstance().engine;
		engine.setScene(scene);
		currentScene=scene;
	}
	
	public void setScene(SceneType sceneType){
		// The type is recorded before the switch, so it changes even when the matching scene field
		// is still null, and that null is then passed to the engine.
		currentSceneType = sceneType;
		switch (sceneType) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_SELECT_CANDY:
			setScene(selectCandy);
			break;
		case Scene_BoilMixture:
			setScene(boilMixture);
			break;
		case Scene_SelectApple:
			setScene(selectApple);
			break;
		case Scene_DippingFruit:
			setScene(dippingApple);
			break;
		case SCENE_DECORATING:
			setScene(decorating);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Builds the splash scene without loading any ResourceManager regions and shows it. Only after
	 * it is shown is it handed to the engine's scene-created callback.
	 */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateResourcesCallback){
		splashScene = new SplashScene();
		splashScene.createScene();
		currentSceneType = SceneType.SCENE_SPLASH;
		setScene(splashScene);
		pOnCreateResourcesCallback.onCreateSceneFinished(splashScene);
	}
	
	public Scene createMenuScene(){
		// The region arrays are filled before the scene object is constructed and built, and every
		// create method below keeps this same order.
		ResourceManager.getInstance().loadMenuScenResources();
		menuScene=new MenuScene();
		menuScene.createMenuScene();
		currentSceneType = SceneType.SCENE_MENU;
		setScene(menuScene);
		return menuScene;
	}
	
	/**
	 * Returns null until createMenuScene has run; the other instance getters below behave the same
	 * way for their scenes.
	 */
	public MenuScene getMenuSceneInstance(){
		return menuScene;
	}
	
	public Scene createSelectCandyScene(){
		ResourceManager.getInstance().loadselectCandyResources();
		selectCandy=new SelectCandyScene();
		selectCandy.createSelectCandyScene();
		currentSceneType = SceneType.SCENE_SELECT_CANDY;
		setScene(selectCandy);
		return selectCandy;
	
	}
	
	public SelectCandyScene getSelectCandySceneInstance(){
		return selectCandy;
	}
	
	public Scene createBoilingMixtureScene(){
		ResourceManager.getInstance().loadBoilingMixtureResources();
		boilMixture=new BoilingMixtureScene();
		boilMixture.createBoilMixture();
		currentSceneType = SceneType.Scene_BoilMixture;
		setScene(boilMixture);
		return boilMixture;
	}
	
	public BoilingMixtureScene getBoilingMixtureSceneInstance(){
		return boilMixture;
	}
	
	public Scene creatSelectAppleScene(){
		ResourceManager.getInstance().loadSelectAppleResources();
		selectApple = new SelectAppleScreen();
		selectApple.createSelectAppleScene();
		currentSceneType = SceneType.Scene_SelectApple;
		setScene(selectApple);
		return selectApple;
	}
	
	public SelectAppleScreen getSelectAppleScreenInstance(){
		return selectApple;
	}
	
	public Scene creatDippingAppleScene(){
		ResourceManager.getInstance().loadDippingAppleResources();
		dippingApple = new DippingAppleScene();
		dippingApple.createDippingApple();
		currentSceneType = SceneType.Scene_DippingFruit;
		setScene(dippingApple);
		return dippingApple;
	}
	public DippingAppleScene getDippingAppleSceneInstance(){
		return dippingApple;
	}
	
	public Scene createDecoratingScene(){
		ResourceManager.getInstance().loadDecorationResources();
		decorating = new DecoratingScene();
		decorating.createDecorating();
		currentSceneType = SceneType.SCENE_DECORATING;
		setScene(decorating);
		return decorating;
		
	}
	
	public DecoratingScene getDecoratingInsatnce(){
		return decorating;
	}
	
	
}
