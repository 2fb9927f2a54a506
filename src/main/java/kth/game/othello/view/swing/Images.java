/*
 * Loads one image for each brick type from files at paths relative to the working directory, and
 * returns them by type from an EnumMap.
 */
package kth.game.othello.view.swing;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class Images {

	public static enum BrickType {
		BLACK, NOBRICK, RED, WHITE
	}

	private Map< BrickType, Image > imageMap;

	public Images() {
		imageMap = init();
	}

	/**
	 * Returns null for any type whose image was never loaded.
	 */
	public Image get( BrickType brickType ) {
		return imageMap.get( brickType );
	}

	private Map< BrickType, Image > init() {
		Map< BrickType, Image > imageMap = new EnumMap< Images.BrickType, Image >( BrickType.class );

		// A single try covers all four reads. If one read fails, the stack trace is printed and
		// the types after it in this order stay unloaded.
		try {
			imageMap.put( BrickType.BLACK, ImageIO.read( new File( "../Lab4View/image/blackBrick.PNG" ) ) );
			imageMap.put( BrickType.RED, ImageIO.read( new File( "../Lab4View/image/redBrick.PNG" ) ) );
			imageMap.put( BrickType.WHITE, ImageIO.read( new File( "../Lab4View/image/whiteBrick.PNG" ) ) );
			imageMap.put( BrickType.NOBRICK, ImageIO.read( new File( "../Lab4View/image/noBrick.PNG" ) ) );
		} catch ( IOException e ) {
			e.printStackTrace();
		}
		return imageMap;
	}
}
