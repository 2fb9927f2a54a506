/*
 * Watches the game's moves, where each notification carries the collection of nodes that the move
 * changed. It repaints those nodes one by one with a delay. Then, if the game is still active and
 * a computer is in turn, it waits and makes the computer's move. That move raises the next
 * notification, which keeps computer play going. Because of the sleeps, this work never runs on
 * the Swing event dispatch thread.
 */
package kth.game.othello.view.swing;

import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

import kth.game.othello.Othello;
import kth.game.othello.board.Node;
import kth.game.othello.player.Player;

public class MoveListener implements Observer {
	private BoardComponent boardComponent;
	private Othello othello;
	private int sleepTimeBetweenMoves;
	private int sleepTimeBetweenNodes;

	public MoveListener( Othello othello, BoardComponent boardComponent ) {
		this.boardComponent = boardComponent;
		this.othello = othello;
		othello.addMoveObserver( this );
		// The default delays are 1500 ms between moves and 500 ms between nodes.
		sleepTimeBetweenMoves = 1500;
		sleepTimeBetweenNodes = 500;
	}

	/**
	 * The node delay comes before the move delay in the parameter list, which is the order the
	 * factory passes them.
	 */
	public MoveListener( Othello othello, BoardComponent boardComponent, int delayBetweenNodes, int delayBetweenMoves ) {
		this.boardComponent = boardComponent;
		this.othello = othello;
		sleepTimeBetweenMoves = delayBetweenMoves;
		sleepTimeBetweenNodes = delayBetweenNodes;
		othello.addMoveObserver( this );
	}

	private void sleep( int milliseconds ) {
		try {
			Thread.sleep( milliseconds );
		} catch ( Exception e ) {
		}
	}

	@Override
	public void update( final Observable o, final Object nodes ) {
		// A notification raised on the event dispatch thread is repeated on a new thread, so the
		// sleeps do not freeze the interface.
		if ( SwingUtilities.isEventDispatchThread() ) {
			new Thread( new Runnable() {
				@Override
				public void run() {
					update( o, nodes );
				}
			} ).start();
			return;
		}
		@SuppressWarnings ( "unchecked" )
		Collection< Node > swappedNodes = ( Collection< Node > ) nodes;
		boardComponent.lazyUpdate( swappedNodes, sleepTimeBetweenNodes );
		if ( othello.isActive() ) {
			if ( othello.getPlayerInTurn().getType() == Player.Type.COMPUTER ) {
				sleep( sleepTimeBetweenMoves );
				// The state is checked again because the game may have ended, or the turn changed,
				// during the pause.
				if ( othello.isActive() && othello.getPlayerInTurn().getType() == Player.Type.COMPUTER ) {
					othello.move();
				}
			}
		}
	}
}
