/*
 * Wires up a view: one ColorMapper and one Hint shared by all nodes, the board component, and a
 * MoveListener on the game. By default it waits 300 ms between swapped nodes and 500 ms before a
 * computer move.
 */
package kth.game.othello.view.swing;

import kth.game.othello.Othello;
import kth.game.othello.view.swing.model.Hint;

public class OthelloViewFactory {
	
	public static OthelloView create( Othello othello ) {
		return create( othello, 300 , 500 );
	}
	
	public static OthelloView create( Othello othello, int timeBetweenSwaps, int timeBetweenMoves ) {
		ColorMapper colorMapper = new ColorMapper( othello.getPlayers() );
		Hint hint = new Hint();
		BoardComponent boardComponent = new BoardComponent( othello, colorMapper, hint );
		// No reference is kept here, because the listener registers itself with the game in its
		// constructor.
		new MoveListener( othello, boardComponent, timeBetweenSwaps, timeBetweenMoves );
		return new OthelloView( othello, boardComponent );	
	}	
}
