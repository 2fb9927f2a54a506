/*
 * Counts a player's points as the nodes that player holds. Each update it receives from the game
 * is passed on to its own observers.
 */
package kth.game.othello.score;

import java.util.Observable;
import java.util.Observer;

import kth.game.othello.board.Board;
import kth.game.othello.board.Node;

public class Score extends Observable implements Observer {
	private Board board;

	public Score( Board board ) {
		this.board = board;
	}

	public int getPoints( String playerId ) {
		int points = 0;
		for ( Node node : board.getNodes() ) {
			// An unknown id scores 0, and a null id throws NullPointerException.
			if ( playerId.equals( node.getOccupantPlayerId() ) ) {
				points++;
			}
		}
		return points;
	}

	@Override
	public void update( Observable othello, Object changedNodes ) {
		setChanged();
		notifyObservers();
	}
}
