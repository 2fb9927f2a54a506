/*
 * Builds an 8 by 8 game with the four centre nodes taken and the player types read from the
 * command line, then starts a window on it. Each time the window notifies its observers, it prints
 * every player's points. The tests build their games through createGame as well.
 */
package kth.game.othello;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import kth.game.othello.board.Board;
import kth.game.othello.player.Player;
import kth.game.othello.view.swing.OthelloView;
import kth.game.othello.view.swing.OthelloViewFactory;

public class Main {

	public static Othello createGame( Player.Type black, Player.Type white ) {
		Board board = new Board( 8 );
		board.getNode( 3, 3 ).setOccupantPlayerId( "white" );
		board.getNode( 4, 4 ).setOccupantPlayerId( "white" );
		board.getNode( 3, 4 ).setOccupantPlayerId( "black" );
		board.getNode( 4, 3 ).setOccupantPlayerId( "black" );
		// Black is added first, and turns pass in the order of this list.
		List< Player > players = new ArrayList< Player >();
		players.add( new Player( "black", black ) );
		players.add( new Player( "white", white ) );
		return new Othello( board, players );
	}

	public static void main( String[] args ) {
		// A name other than COMPUTER or HUMAN makes valueOf throw IllegalArgumentException.
		// Missing arguments give a human black against a computer white.
		Player.Type black = args.length > 0 ? Player.Type.valueOf( args[ 0 ] ) : Player.Type.HUMAN;
		Player.Type white = args.length > 1 ? Player.Type.valueOf( args[ 1 ] ) : Player.Type.COMPUTER;
		final Othello othello = createGame( black, white );
		OthelloView othelloView = OthelloViewFactory.create( othello );
		othelloView.addObserver( new Observer() {
			@Override
			public void update( Observable othelloView, Object arg ) {
				for ( Player player : othello.getPlayers() ) {
					System.out.println( player.getId() + ": " + othello.getScore().getPoints( player.getId() ) );
				}
			}
		} );
		othelloView.start();
	}
}
