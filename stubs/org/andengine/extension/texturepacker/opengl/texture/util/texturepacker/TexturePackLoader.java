package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the AndEngine TexturePacker extension's loader. It reads a pack XML asset under
 * its base path: {@code <texture file= width= height=>} holding
 * {@code <textureregion id= x= y= width= height=/>}.
 */
public class TexturePackLoader {
	private final TextureManager textureManager;
	private final String basePath;

	public TexturePackLoader(TextureManager textureManager, String basePath) {
		this.textureManager = textureManager;
		this.basePath = basePath;
	}

	public TexturePack loadFromAsset(AssetManager assets, String xmlName) throws Exception {
		Document xml;
		try (InputStream in = assets.open(basePath + xmlName)) {
			xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}
		Element texture = (Element) xml.getElementsByTagName("texture").item(0);
		// The texture element's file attribute is never read and no image is loaded here, unlike
		// the extension's loader, which loads the named image into the texture.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(textureManager, number(texture, "width"),
				number(texture, "height"), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		NodeList regions = texture.getElementsByTagName("textureregion");
		for (int i = 0; i < regions.getLength(); i++) {
			Element region = (Element) regions.item(i);
			library.put(number(region, "id"), new TexturePackerTextureRegion(atlas, number(region, "x"),
					number(region, "y"), number(region, "width"), number(region, "height")));
		}
		return new TexturePack(atlas, library);
	}

	private static int number(Element element, String attribute) {
		return Integer.parseInt(element.getAttribute(attribute));
	}
}
