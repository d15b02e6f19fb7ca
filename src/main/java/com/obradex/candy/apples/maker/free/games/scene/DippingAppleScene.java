/*
 * Builds the dipping step as an AndEngine scene: the player drags the apple picked earlier onto a
 * bowl of candy mixture, which reveals a next arrow leading to the decorating scene.
 * createDippingApple must run once before display. It reads SelectAppleScreen's count to choose
 * which apple icon appears and SelectCandyScene's countVal to choose the mixture and apple tiles.
 * The bowl's layers are children of the bowl sprite, with scene-level bowl covers drawn over them.
 * The same HUD exit dialog as in the boiling scene is built here and opened through appearDialog.
 */
package com.obradex.candy.apples.maker.free.games.scene;

import com.obradex.candy.apples.maker.free.games.manager.ResourceManager;
import com.obradex.candy.apples.maker.free.games.manager.SceneManager;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class DippingAppleScene extends Scene {

	private TextureRegion bgRegion; 																					 
	Sprite Bg;
	SelectAppleScreen selectApple;
	Sprite next_arrow,icon_1_apple,icon_2_apple,bowl,bowlCover,selectAppleText;
	SelectCandyScene selectCandy;
	private TiledTextureRegion Mixture_1_In_BowlAnimationRegion,Mixture_2_In_BowlAnimationRegion,apple_In_BowlAnimationRegion;
	private AnimatedSprite Mixture_1_In_Bowl_AnimaedSprite,Mixture_2_In_Bowl_AnimaedSprite,apple_In_Bowl_AnimaedSprite;
	AnimatedSprite transImg,dialog,yesButton,noButton;
	TiledTextureRegion dialogueRegion;
	
	/**
	 * Shows an interstitial ad, then builds the scene; bowl() must run before Animation because
	 * the layers are attached to the bowl. The icons are attached before the bowl, so a dragged
	 * icon draws underneath the bowl and its cover.
	 */
	public void createDippingApple() {
		ResourceManager.getInstance().activity.admobInterstial();
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion=ResMgr().getAnimatedRegion("gfx/dialogue/","dialog.xml",new int[1],5);
		selectCandy = SelectCandyScene.getInstance();
		selectApple = SelectAppleScreen.getInstance();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);	
		setOnAreaTouchTraversalFrontToBack();

		Bg();
		AppleIcons();
		bowl();
		Animation("Mixture_1_In_Bowl");
		Animation("apple_In_Bowl");
		Animation("Mixture_2_In_Bowl");
		NextArrow();
		dialog();
		
	} //end createDippingApple

	private void Bg() { // background
		bgRegion = ResMgr().getSimpleRegion(484, 800,"gfx/scene_DippingFruite/bg.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
	} //end Bg
	
	private void NextArrow() { // next button
		// Starts hidden and not yet a touch area; the first apple dropped on the bowl shows and
		// registers it. A press requests the decorating scene and removes its touch area so it
		// acts once.
		next_arrow = new Sprite(300, 660, ResMgr().dippingAppleRegion[6], ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
			if (e.isActionDown()) { 
			     SceneMgr().createDecoratingScene();
			     unregisterTouchArea(next_arrow);
			     if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){SoundClass.getInstance().next.play();}
			} // end if
			return true; 
		}}; //end new Sprite
		attachChild(next_arrow); 
		next_arrow.setVisible(false);
		// Loops x between 290 and 320, replacing the starting x of 300.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 290, 320), new MoveXModifier(0.3f, 320, 290)))); 
	} //end NextArrow
	
	private void AppleIcons() {
		icon_1_apple = new Sprite(190, 118, ResMgr().dippingAppleRegion[0], ResMgr().vbom){
		public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
			// While a finger moves over the visible icon, the icon is centred under it; for
			// example, a 100-wide icon touched at x 250 is placed at x 200. Once it overlaps the
			// bowl, it is hidden and made untouchable, the apple inside the bowl appears and the
			// next arrow becomes active.
			if (e.isActionMove() && isVisible()) {
				setPosition(e.getX() - this.getWidth() / 2, e.getY() - this.getHeight() / 2);
				if(this.collidesWith(bowl)){
					unregisterTouchArea(this);
					setVisible(false);
					apple_In_Bowl_AnimaedSprite.setVisible(true);
					
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
				} //end if
				} // end if
			return true;
		}};
		// Only the icon that matches the earlier choice is attached: count 1 shows the first icon,
		// count 2 the second, and any other count attaches neither.
		if (selectApple.count == 1) {
			attachChild(icon_1_apple);
			registerTouchArea(icon_1_apple);
		} // end if
		//---------------------------------------------------------------------------------------------------------------
		icon_2_apple = new Sprite(190, 118, ResMgr().dippingAppleRegion[1], ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
			if (e.isActionMove() && isVisible()) {
				setPosition(e.getX() - this.getWidth() / 2, e.getY() - this.getHeight() / 2);
				if(this.collidesWith(bowl)){
					unregisterTouchArea(this);
					setVisible(false);
					apple_In_Bowl_AnimaedSprite.setVisible(true);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
				} //end if
				} // end if
			return true;
		}};
		if (selectApple.count == 2) {
			attachChild(icon_2_apple);
			registerTouchArea(icon_2_apple);
		} //end if
	}//end Apple Icons
	
	private void bowl() {
		bowl = new Sprite(50, 473, ResMgr().dippingAppleRegion[ 3 ], ResMgr().vbom);
		attachChild(bowl);
		
		// Slides in from x -400 to x 87 after 1.53 s, then pulses between scale 1 and 0.8 forever.
		selectAppleText=new Sprite(-400,60,ResMgr().dippingAppleRegion[5], ResMgr().vbom);
		attachChild(selectAppleText);
		
		selectAppleText.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.53f),
																	  new MoveXModifier(0.5f, -400, 87), 
																	  new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1,0.8f), 
																			  											new ScaleModifier(0.5f, 0.8f,1))))); 
	
	}//end bowl object
	
	/**
	 * Loads one 4 by 1 tile strip by name and attaches its sprite to the bowl, showing only the
	 * tile at selectCandy.countVal; positions are relative to the bowl. Calls run in the order
	 * mixture 1, apple, mixture 2, so the second mixture layer draws over the apple.
	 */
	private void Animation(String animationName) {
	
		if (animationName.equals("Mixture_1_In_Bowl")){	
			Mixture_1_In_BowlAnimationRegion = ResMgr().getTiledRegion(2048, 1024, "gfx/scene_DippingFruite/Mixture_1_In_BowlAnimation.png", 4,1);
			Mixture_1_In_Bowl_AnimaedSprite = new AnimatedSprite(20, 26, 300,  180, Mixture_1_In_BowlAnimationRegion, ResourceManager.getInstance().vbom);
			
			Mixture_1_In_Bowl_AnimaedSprite.animate(new long[]{100}, new int[]{selectCandy.countVal});
			bowl.attachChild(Mixture_1_In_Bowl_AnimaedSprite);
		}// end Mixture_1_In_Bowl
		
		if (animationName.equals("Mixture_2_In_Bowl")){	
			Mixture_2_In_BowlAnimationRegion = ResMgr().getTiledRegion(2048, 1024, "gfx/scene_DippingFruite/Mixture_2_In_BowlAnimation.png", 4,1);
			Mixture_2_In_Bowl_AnimaedSprite = new AnimatedSprite(20,  55,  300,  100,Mixture_2_In_BowlAnimationRegion, ResourceManager.getInstance().vbom);
			
			Mixture_2_In_Bowl_AnimaedSprite.animate(new long[]{100}, new int[]{selectCandy.countVal});
			bowl.attachChild(Mixture_2_In_Bowl_AnimaedSprite);
		}// end Mixture_2_In_Bowl
		
		if (animationName.equals("apple_In_Bowl")){	
			apple_In_BowlAnimationRegion = ResMgr().getTiledRegion(2048, 1024, "gfx/scene_DippingFruite/apple_In_BowlAnimation.png", 4,1);
			// The apple layer keeps the tile's own size and stays hidden until an icon is dropped
			// on the bowl.
			apple_In_Bowl_AnimaedSprite = new AnimatedSprite(100,  -25,  apple_In_BowlAnimationRegion, ResourceManager.getInstance().vbom);
			
			apple_In_Bowl_AnimaedSprite.animate(new long[]{100}, new int[]{selectCandy.countVal});
			bowl.attachChild(apple_In_Bowl_AnimaedSprite);
			apple_In_Bowl_AnimaedSprite.setVisible(false);
		}// end apple_In_Bowl
		
		// This runs on every call, so each of the three calls attaches another cover at the bowl's
		// position at scene level, above the bowl and its layers; the field keeps the last one.
		bowlCover= new Sprite(50,473,ResMgr().dippingAppleRegion[ 4 ], ResMgr().vbom);
		attachChild(bowlCover);
	}//end Animation method
	
	/**
	 * Opens the exit dialog: shows the overlay, spins the panel in over 0.4 s and makes the
	 * overlay and both buttons touchable.
	 */
	public void appearDialog(){
		transImg.setScale(1f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(0.4f, 0,1) , new RotationModifier(0.4f, 0, 720) ));
			
		setOnAreaTouchTraversalFrontToBack();
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	private void dialog(){
		// The overlay sits on the activity HUD and is hidden at scale 0; its handler returns true,
		// so touches on it are reported as handled.
		transImg=new AnimatedSprite(0, 0, 480, 800,dialogueRegion,ResMgr().vbom)
		{ // transparent image 
		public boolean onAreaTouched(TouchEvent e, float mx, float my) { 
		      if (e.isActionDown()) { 
		           
		        } 
		      return true; 
		} 
		};
		
		ResMgr().activity.hud.attachChild(transImg); 
		// Each dialog sprite shows one fixed tile of the shared region: 4 for the overlay, 2 for
		// the panel, 3 for yes, 0 for no.
		transImg.animate(new long[]{1},new int[]{4});
		transImg.setScale(0f);
		

		dialog=new AnimatedSprite(10,300,460, 317,dialogueRegion,ResMgr().vbom); // dialog image
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0f);
		

		yesButton=new AnimatedSprite(55,  155,174 , 81,dialogueRegion,ResMgr().vbom){//yes button
				public boolean onAreaTouched(TouchEvent e, float mx, float my) { 
				if (e.isActionDown()) { 
					
					
		            // Yes ends the process with System.exit(0).
		            System.exit(0);
		        }  
		        return true; 
		} 
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});
		
		
		noButton=new AnimatedSprite(235,  155,174, 81,dialogueRegion,ResMgr().vbom){//no button
				public boolean onAreaTouched(TouchEvent e, float mx, float my) { 
				if (e.isActionDown()) { 
					
					// No spins the panel out over 0.4 s and hides the overlay at once.
					dialog.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(0.4f, 1,0) , new RotationModifier(0.4f, 720, 0) ));
					transImg.setScale(0f);
		        }  
		        return true; 
		} 
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1},new int[]{0});
	}
	
	
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
		}
	
	private SceneManager SceneMgr() {
		return SceneManager.getInstance();
		}

}
