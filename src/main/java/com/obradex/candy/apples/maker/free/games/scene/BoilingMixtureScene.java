/*
 * Builds the boiling step of the candy flow as an AndEngine scene. It holds a background, a stove
 * with a pulsing on/off switch, a bowl, a sliding title, a hidden boiling animation, a hidden next
 * arrow and an exit dialog on the HUD. createBoilMixture must run once before the scene is shown,
 * since it fills every sprite field. Pressing the switch starts the animation chosen by
 * SelectCandyScene's count and a ten-second timer. When the timer fires, the next arrow grows to
 * full size, and touching it asks SceneManager for the apple selection scene.
 */
package com.obradex.candy.apples.maker.free.games.scene;

import com.obradex.candy.apples.maker.free.games.manager.ResourceManager;
import com.obradex.candy.apples.maker.free.games.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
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

public class BoilingMixtureScene extends Scene {
	private TextureRegion bgRegion; 
	Sprite Bg;
	Sprite baking_text, stove, bowl, on_off_button;
	Sprite next_arrow;
	SelectCandyScene selectCandy;
	private TiledTextureRegion boilingMixtureRegion;
	private AnimatedSprite boilingMixture_AnimaedSprite;
	AnimatedSprite transImg,dialog,yesButton,noButton;
	TiledTextureRegion dialogueRegion;

	/**
	 * Shows an interstitial ad, then builds the scene; the helpers attach in call order, so the
	 * background lies under everything and the boiling animation draws over the bowl.
	 */
	public void createBoilMixture() {
		ResourceManager.getInstance().activity.admobInterstial();
		
		setOnAreaTouchTraversalFrontToBack();
		
		dialogueRegion=ResMgr().getAnimatedRegion("gfx/dialogue/","dialog.xml",new int[1],5);
		selectCandy = SelectCandyScene.getInstance();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);	
		setOnAreaTouchTraversalFrontToBack();
		
		Bg();
		otherSprites();
		Animation();
		NextArrow();
		dialog();
	} //end createBoilMixture
	

	private void Bg() { // background
		bgRegion = ResMgr().getSimpleRegion(483, 800, "gfx/scene_BoilingMixture/bg.png"); 
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom); 
		attachChild(Bg);
	} //end Bg
	
	private void NextArrow() { // next button
		// Starts at scale 0, hidden until the boiling timer sets scale 1, though its touch area is
		// registered now. A press requests the apple selection scene and removes the touch area so
		// it acts once; the sound plays unless the soundInfo preference is 1.
		next_arrow = new Sprite(300, 260, ResMgr().boilingMixtureRegion[ 4 ], ResMgr().vbom){ 
			public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
			if (e.isActionDown()) { 
			     SceneMgr().creatSelectAppleScene();                                                                
			     unregisterTouchArea(next_arrow);
			     if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){SoundClass.getInstance().next.play();}
			} // end if
			return true; 
		}}; //end new Sprite
		attachChild(next_arrow); 
		next_arrow.setScale(0.0f);
		registerTouchArea(next_arrow);
		// Loops x between 290 and 320 (0.2 s out, 0.3 s back), replacing the starting x of 300.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 290, 320), new MoveXModifier(0.3f, 320, 290)))); 
	} //end NextArrow
	
	private void otherSprites() {
		stove= new Sprite(80,550,ResMgr().boilingMixtureRegion[ 5 ], ResMgr().vbom);
		attachChild(stove);
		
		// Its position is relative to the stove, since the button is attached to the stove.
		on_off_button=new Sprite(140,127,ResMgr().boilingMixtureRegion[ 3 ], ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
				if (e.isActionDown()) { 
					// Dropping the touch area makes the switch work once; the pulse loop is
					// cleared first so the button stops pulsing and only turns half a circle.
					unregisterTouchArea(on_off_button);
					on_off_button.clearEntityModifiers();
					on_off_button.registerEntityModifier(new RotationModifier(0.5f, 0, -180));
					
					baking_text.setVisible(false);
					
					// After 10 seconds the handler removes itself, grows the next arrow to full
					// size and pauses the clock sound started below.
					registerUpdateHandler(new TimerHandler(10, new ITimerCallback() {
					      @Override
					      public void onTimePassed(final TimerHandler pTimerHandler) {
					    	  unregisterUpdateHandler(pTimerHandler);
					    	  next_arrow.setScale(1);
					    	  SoundClass.getInstance().clockSound.pause();
					     }
					}));
					
					boilingMixture_AnimaedSprite.setVisible(true);
					
					//boils candy mixture
					if(selectCandy.count==0){
						boilingMixture_AnimaedSprite.animate(new long[]{100, 100, 100, 100}, new int[]{0,1,2,3}, 24);
					}
					if(selectCandy.count==4){
						boilingMixture_AnimaedSprite.animate(new long[]{100, 100, 100, 100}, new int[]{4,5,6,7}, 24);
					}
					if(selectCandy.count==8){
						boilingMixture_AnimaedSprite.animate(new long[]{100, 100, 100, 100}, new int[]{8,9,10,11}, 24);
					}
					if(selectCandy.count==12){
						boilingMixture_AnimaedSprite.animate(new long[]{100, 100, 100, 100}, new int[]{12,13,14,15}, 24);
					}
					
					// Rewinding with seekTo(0) makes each sound start from the beginning on every
					// press; a soundInfo of 1 mutes both.
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){SoundClass.getInstance().clockSound.seekTo(0);SoundClass.getInstance().clockSound.play();}
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();}
			  }//end event condition 
			  return true;
		}};//end new Sprite
		stove.attachChild(on_off_button);
		registerTouchArea(on_off_button);
		on_off_button.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1,1.2f), new ScaleModifier(0.2f, 1.2f,1)))); 
		
		bowl= new Sprite(130,463,ResMgr().boilingMixtureRegion[ 2 ], ResMgr().vbom);
		attachChild(bowl);
		
		baking_text=new Sprite(-400,60,ResMgr().boilingMixtureRegion[ 0 ], ResMgr().vbom);
		attachChild(baking_text);
		
		// Off-screen at x -400, it waits 1.53 s, slides to x 87 in 0.5 s, then pulses between
		// scale 1 and 0.8 until the switch hides it.
		baking_text.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.53f),
																	  new MoveXModifier(0.5f, -400, 87), 
																	  new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1,0.8f), 
																			  											new ScaleModifier(0.5f, 0.8f,1))))); 
	}//end  otherSprites
	
	private void Animation() {
		boilingMixtureRegion=ResMgr().getTiledRegion(1024, 1024, "gfx/scene_BoilingMixture/boilingMixtureAnimation.png", 4, 4);
		// Placed at 130,466 over the bowl at 130,463, and hidden until the switch is pressed.
		boilingMixture_AnimaedSprite=new AnimatedSprite(130,  466,  220, 98,  boilingMixtureRegion, ResourceManager.getInstance().vbom); 
		attachChild(boilingMixture_AnimaedSprite);
		boilingMixture_AnimaedSprite.setVisible(false);
	}
	
	/**
	 * Opens the exit dialog: shows the overlay, spins the panel in (scale 0 to 1 and two full
	 * turns over 0.4 s) and makes the overlay and both buttons touchable.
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
		// The overlay sits on the activity HUD, above the scene, and is hidden at scale 0; its
		// empty handler returns true, so touches on it are reported as handled.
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
					
					
		            // Yes ends the whole process with System.exit(0).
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
					
					// No spins the panel out to scale 0 over 0.4 s and hides the overlay at once.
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
