/*
 * Gives each player a fixed disc color from a palette of seven, in the order of the player list.
 * The first player gets black and the second gets white. It also supplies the color of an empty
 * board square and the hint color.
 */
package kth.game.othello.view.swing;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kth.game.othello.player.Player;

public class ColorMapper {
	private Color boardColor;
	private Map< String, Color > colorMap;
	private List< Color > colors;
	private List< Player > players;

	public ColorMapper( List< Player > players ) {
		boardColor = new Color( 34, 139, 34 );
		this.players = players;
		// The palette must be filled first, because initMap reads colors from it.
		initColors();
		initMap();
	}

	public Color getBoardNodeColor() {
		return boardColor;
	}

	/**
	 * An id that does not belong to any player in the list throws IllegalStateException.
	 */
	public Color getColor( String playerId ) {
		if ( colorMap.containsKey( playerId ) ) {
			return colorMap.get( playerId );
		} else {
			throw new IllegalStateException( "There is no color for that id" );
		}
	}

	public Color getHintColor() {
		return Color.RED;
	}

	private void initColors() {
		colors = new ArrayList< Color >();
		colors.add( Color.BLACK );
		colors.add( Color.WHITE );
		colors.add( new Color( 255, 140, 0 ) );
		colors.add( new Color( 0, 0, 205 ) );
		colors.add( new Color( 255, 215, 0 ) );
		colors.add( new Color( 208, 32, 144 ) );
		colors.add( new Color( 160, 32, 240 ) );
	}

	private void initMap() {
		colorMap = new HashMap< String, Color >();
		int colorIndex = 0;
		for ( Player player : players ) {
			// Colors are handed out by list position, so an eighth player would make colors.get
			// throw IndexOutOfBoundsException.
			colorMap.put( player.getId(), colors.get( colorIndex ) );
			colorIndex++;
		}
	}
}
