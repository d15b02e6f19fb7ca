/*
 * Holds the engine, activity, camera and vertex buffer manager in one eagerly built shared
 * instance, and loads texture regions for the game's screens. prepareManager must run before any
 * load or region method, since each of those reads activity or engine from these fields. Each
 * screen has a public load method and an unload method. The load method fills a public
 * TextureRegion array from a TexturePacker XML and its image folder in assets, and the unload
 * method drops that array. getSimpleRegion, getTiledRegion and getAnimatedRegion instead build a
 * fresh texture on each call and return the region to the caller.
 */
package com.obradex.candy.apples.maker.free.games.manager;

import com.obradex.candy.apples.maker.free.games.Game;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager {
	/**
	 * Created when the class loads, so getInstance never returns null, but its fields stay null
	 * until prepareManager sets them.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	//enginge params
	public Engine engine;
	public Game activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	//regions for graphics
	public TextureRegion[] menuSceneRegion;
	/**
	 * Each region array here is null until its load method runs, and null again after its unload
	 * method. Index i holds the pack region whose id is ids[i] in the matching load method.
	 */
	public TextureRegion[] selectCandyRegion;
	public TextureRegion[] mixtureRegion;
	public TextureRegion[] boilingMixtureRegion;
	public TextureRegion[] selecAppleRegion;
	public TextureRegion[] dippingAppleRegion;
	public TextureRegion[] decoratingRegion;
	//regions end


	public static void prepareManager(Engine engine, Game activity,
			Camera camera, VertexBufferObjectManager vertexBufferObjectManager) {
		// Those load and region methods read activity and engine, which stay null until they are
		// set here. Calling this again replaces all four references.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vertexBufferObjectManager;
	}

	public static ResourceManager getInstance(){
		return INSTANCE;
	}

	public void loadMenuScenResources(){
		loadMenuScenGraphics();
	}

	public void unloadMenuScenResources(){
		// Only clears the array reference; nothing here unloads the texture that
		// loadMenuScenGraphics loaded.
		menuSceneRegion=null;
	} 
	private void loadMenuScenGraphics(){

		// Region ids to copy, in order: ids[i] goes to menuSceneRegion[i], so the pack must define
		// ids 0 to 5.
		int[] ids ={0,1,2,3,4,5};

		final String texturePackerXml="menuScene_tp.xml";
		final String gfxPath="gfx/scene_MenuScene/";
		TexturePackTextureRegionLibrary tpLibrary=null;
		// Allocated before the try, so the array exists with six null slots even if the pack fails
		// to load.
		menuSceneRegion=new TextureRegion[ids.length];
		try {

			TexturePackLoader texturePackLoader=new TexturePackLoader(activity.getTextureManager(), gfxPath);
			TexturePack texturePack=texturePackLoader.loadFromAsset(activity.getAssets(), texturePackerXml);

			// The pack's texture is loaded before its region library is read, so the regions
			// copied below refer to a loaded texture.
			texturePack.loadTexture();
			tpLibrary=texturePack.getTexturePackTextureRegionLibrary();

		} catch (Exception e) {
			// On any failure the trace is printed and tpLibrary stays null, so the loop below
			// throws a NullPointerException on its first pass.
			e.printStackTrace();
		}

		for (int i = 0; i < menuSceneRegion.length; i++) {
			menuSceneRegion[i]=tpLibrary.get(ids[i]);
		}

	}


	public void loadselectCandyResources(){
		loadselectCandyGraphics();
	}
	public void unloadselectCandyResources(){
		selectCandyRegion=null;
	}
	private void loadselectCandyGraphics(){

		// 26 ids, 0 to 25, each copied to the same index of selectCandyRegion. This same array is
		// reused below to index the mixture pack.
		int[] ids ={0,1,2,3,4,5,6,7,8,9,		//0 to 9
				   10,11,12,13,14,15,16,17,	//10 to 17
				   18,19,20,21,22,23,24,25};
				
		final String texturePackerXml="selectCandy_tp.xml";
		final String gfxPath="gfx/scene_SelectCandy/";
		TexturePackTextureRegionLibrary tpLibrary=null;
		selectCandyRegion=new TextureRegion[ids.length];
		try {

			TexturePackLoader texturePackLoader=new TexturePackLoader(activity.getTextureManager(), gfxPath);
			TexturePack texturePack=texturePackLoader.loadFromAsset(activity.getAssets(), texturePackerXml);

			texturePack.loadTexture();
			tpLibrary=texturePack.getTexturePackTextureRegionLibrary();

		} catch (Exception e) {
			e.printStackTrace();
		}

		for (int i = 0; i < selectCandyRegion.length; i++) {
			selectCandyRegion[i]=tpLibrary.get(ids[i]);
		}


		// A second pack from the same folder fills mixtureRegion. It is read with the same 26 ids,
		// so this pack must also define ids 0 to 25.
		final String mixtureTxPakerXml = "mixtureAnim_tp.xml";
		final String mixtureGFXPath = "gfx/scene_SelectCandy/";
		TexturePackTextureRegionLibrary mixLibrary =null;
		mixtureRegion=new TextureRegion[ids.length];
		try {

			TexturePackLoader texturePackLoader2=new TexturePackLoader(activity.getTextureManager(), mixtureGFXPath);
			TexturePack texturePack2=texturePackLoader2.loadFromAsset(activity.getAssets(), mixtureTxPakerXml);

			texturePack2.loadTexture();
			mixLibrary=texturePack2.getTexturePackTextureRegionLibrary();

		} catch (Exception e) {
			// As above, a failure leaves mixLibrary null and the loop below then throws on its
			// first pass.
			e.printStackTrace();
		}

		for (int i = 0; i < mixtureRegion.length; i++) {
			mixtureRegion[i]=mixLibrary.get(ids[i]);
		}
	}


	public void loadBoilingMixtureResources(){
		loadBoilingMixtureGraphics();

	}
	public void unloadBoilingMixtureResources(){
		boilingMixtureRegion = null;
	}
	private void loadBoilingMixtureGraphics(){

		// Ten regions, ids 0 to 9, copied to the same indexes of boilingMixtureRegion.
		int[] ids ={0,1,2,3,4,5,6,7,8,9};
		final String texturePackerXml="BoilingMixture_tp.xml";
		final String gfxPath="gfx/scene_BoilingMixture/";
		TexturePackTextureRegionLibrary texturePackLibary=null;
		boilingMixtureRegion=new TextureRegion[ids.length];
		try {

			TexturePackLoader texturePackLoader=new TexturePackLoader(activity.getTextureManager(), gfxPath);
			TexturePack texturePack=texturePackLoader.loadFromAsset(activity.getAssets(), texturePackerXml);

			texturePack.loadTexture();
			texturePackLibary=texturePack.getTexturePackTextureRegionLibrary();

		} catch (Exception e) {
			e.printStackTrace();
		}

		for (int i = 0; i < boilingMixtureRegion.length; i++) {
			boilingMixtureRegion[i]=texturePackLibary.get(ids[i]);
		}

	}


	public void loadSelectAppleResources(){
		loadSelectAppleGraphics();
	}
	public void unloadSelectAppleResources(){
		selecAppleRegion = null;
	}
	private void loadSelectAppleGraphics(){
		
		// Fifteen regions, ids 0 to 14, copied to the same indexes of selecAppleRegion.
		int[] ids = {0,1,2,3,4,5,6,7,8,9,	//		0 to 9
					10,11,12,13,14};		//		10 to 14

		final String texturePackerXml = "selectApple_tp.xml";
		final String gfxPath = "gfx/scene_SelectApple/";
		TexturePackTextureRegionLibrary tpLibrary = null;
		selecAppleRegion = new TextureRegion[ids.length];
		try {
			TexturePackLoader texturePackLoader = new TexturePackLoader(activity.getTextureManager(), gfxPath);
			TexturePack texturePack = texturePackLoader.loadFromAsset(activity.getAssets(), texturePackerXml);

			texturePack.loadTexture();
			tpLibrary = texturePack.getTexturePackTextureRegionLibrary();

		} catch (Exception e) {
			e.printStackTrace();
		}

		for (int i = 0; i < selecAppleRegion.length; i++) {
			selecAppleRegion[i] = tpLibrary.get(ids[i]);
		}
	}



	public void loadDippingAppleResources(){
		loadDippingAppleGraphics();
	}
	public void unloadDippingAppleResources(){
		dippingAppleRegion = null;
	}
	private void loadDippingAppleGraphics(){
		// Fifteen regions, ids 0 to 14, copied to the same indexes of dippingAppleRegion.
		int[] ids = {0,1,2,3,4,5,6,7,8,9,	//		0 to 9
				    10,11,12,13,14};		//		10 to 14

		final String texturePackerXml = "dippinApple_tp.xml";
		final String gfxPath = "gfx/scene_DippingFruite/";
		TexturePackTextureRegionLibrary tpLibrary = null;
		dippingAppleRegion = new TextureRegion[ids.length];
		try {
			TexturePackLoader texturePackLoader = new TexturePackLoader(activity.getTextureManager(), gfxPath);
			TexturePack texturePack = texturePackLoader.loadFromAsset(activity.getAssets(), texturePackerXml);

			texturePack.loadTexture();
			tpLibrary = texturePack.getTexturePackTextureRegionLibrary();

		} catch (Exception e) {
			e.printStackTrace();
		}

		for (int i = 0; i < dippingAppleRegion.length; i++) {
			dippingAppleRegion[i] = tpLibrary.get(ids[i]);
		}
	}


	public void loadDecorationResources(){
		loadDecorationGraphics();
	}
	public void unloadDecorationResources(){
		decoratingRegion = null;
	}
	private void loadDecorationGraphics(){

		// Sixty-six regions, ids 0 to 65, so decoratingRegion[i] is pack region i.
		int[] ids = {0,1,2,3,4,5,6,7,8,9,							  //  0 to 9
				    10,11,12,13,14,15,16,17,18,19,					 //   10 to 19
				    20,21,22,23,24,25,26,27,28,29,				  //  20 to 29
				    30,31,32,33,34,35,36,37,38,39,				 //   30 to 39
					40,41,42,43,44,45,46,47,48,49, 			//    40 to 49
					50,51,52,53,54,55,56,57,58,59,	          //	50 to 59
					60,61,62,63,64,65};									//60 to 65
				    

		final String texturePackerXml = "Decorating_tp.xml";
		final String gfxPath = "gfx/scene_Decoration/";
		TexturePackTextureRegionLibrary tpLibrary = null;
		decoratingRegion = new TextureRegion[ids.length];
		try {
			TexturePackLoader texturePackLoader = new TexturePackLoader(activity.getTextureManager(), gfxPath);
			TexturePack texturePack = texturePackLoader.loadFromAsset(activity.getAssets(), texturePackerXml);

			texturePack.loadTexture();
			tpLibrary = texturePack.getTexturePackTextureRegionLibrary();

		} catch (Exception e) {
			e.printStackTrace();
		}

		for (int i = 0; i < decoratingRegion.length; i++) {
			decoratingRegion[i] = tpLibrary.get(ids[i]);
		}
	}

	/**
	 * Each call builds and loads a new atlas of width by height. The image is placed at 0,0, so it
	 * must fit inside those dimensions.
	 */
	public TextureRegion getSimpleRegion(int width,int height, String name){
		BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), width, height, 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		engine.getTextureManager().loadTexture(commonAtlas);

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				commonAtlas, activity, name, 0, 0);
	}

	/**
	 * Like getSimpleRegion, this builds and loads a new width by height atlas on every call and
	 * places the image at 0,0. It then splits the image into col columns and row rows of equal
	 * tiles; for example, a 512 by 256 image with col 4 and row 2 gives eight tiles of 128 by 128.
	 */
	public TiledTextureRegion getTiledRegion(int width,int height, String name, int col, int row){

		BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);

		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(commonTiledTextureAtlas, 
						activity, name, 0, 0, col, row);
	}

	/**
	 * Loads a pack through getTexturePack and builds a TiledTextureRegion whose tiles are regions
	 * of that pack's one texture. With allOrNot 0, the tiles are the regions whose ids are listed
	 * in frameNumbers, in that order. With any positive allOrNot, frameNumbers is ignored and the
	 * tiles are ids 0 to allOrNot-1, so allOrNot 3 gives ids 0, 1 and 2. A negative allOrNot
	 * throws NegativeArraySizeException, and a failed pack load returns null, which throws at the
	 * library lookup.
	 */
	public TiledTextureRegion getAnimatedRegion( String absolutePath,
			String texturePakerXml, int [] frameNumbers, int allOrNot){
		
		TexturePack texturePackForAnimatedSprite = getTexturePack(absolutePath,
				texturePakerXml);
		
		
		TexturePackTextureRegionLibrary tpLibrary =  texturePackForAnimatedSprite.getTexturePackTextureRegionLibrary();
		
		if(allOrNot==0){
			TexturePackerTextureRegion[] textureRegions = new TexturePackerTextureRegion[frameNumbers.length];
			
			for (int i = 0; i < textureRegions.length; i++) {
				textureRegions[i] = tpLibrary.get(frameNumbers[i]);
			}
			
			return new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), textureRegions);
		}else{// use the first allOrNot frames:
			
			TexturePackerTextureRegion[] textureRegions = new TexturePackerTextureRegion[allOrNot];
			
			for (int i = 0; i < textureRegions.length; i++) {
				textureRegions[i] = tpLibrary.get(i);
			}
			
			return new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), textureRegions);
		}
		
	}
	
	/**
	 * Loads the pack XML found under absolutePath and loads its texture. If any step throws, it
	 * prints the trace and returns null.
	 */
	private TexturePack getTexturePack(String absolutePath, String xmlName){
		TexturePack texturePack = null;
		try {
			TexturePackLoader texturePackLoader = new TexturePackLoader(
					activity.getTextureManager(),
					absolutePath);
			TexturePack texturePackForAnimatedSprite = texturePackLoader
					.loadFromAsset(activity.getAssets(),
							xmlName);

			texturePackForAnimatedSprite.loadTexture();
			
			// Assigned only after loadTexture returns, so a pack whose texture failed to load is
			// never returned.
			texturePack = texturePackForAnimatedSprite;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		 return texturePack;
	}
}
