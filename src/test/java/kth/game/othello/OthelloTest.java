/*
 * Tests the game rules without a window: legal and illegal moves, the computer's choice, passing a
 * turn, the end of a game and undo. Each test names the player who starts.
 */
package kth.game.othello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import kth.game.othello.board.Board;
import kth.game.othello.board.Node;
import kth.game.othello.player.Player;

import org.junit.Test;

public class OthelloTest {
	private int notifications = 0;
	private Observer recorder = new Observer() {
		@Override
		public void update( Observable observable, Object arg ) {
			notifications++;
		}
	};

	/**
	 * With no move given, it tries the computer's move; otherwise it plays the player and node
	 * pair. fail() throws AssertionError, which the RuntimeException catch lets through, so a move
	 * that succeeds fails the test.
	 */
	private void assertMoveFails( Othello othello, Class< ? > exception, String... move ) {
		try {
			if ( move.length == 0 ) {
				othello.move();
			} else {
				othello.move( move[ 0 ], move[ 1 ] );
			}
			fail();
		} catch ( RuntimeException e ) {
			assertEquals( exception, e.getClass() );
		}
	}

	@Test
	public void movesFollowTheRules() {
		Othello othello = Main.createGame( Player.Type.HUMAN, Player.Type.HUMAN );
		othello.start( "black" );
		assertTrue( othello.getNodesToSwap( "black", "3,3" ).isEmpty() );
		assertMoveFails( othello, IllegalArgumentException.class, "white", "5,4" );
		assertMoveFails( othello, IllegalArgumentException.class, "black", "0,0" );
		// Placing at 2,3 turns only 3,3, giving black 4 and white 1. The placed node comes first
		// in the returned list.
		List< Node > changedNodes = othello.move( "black", "2,3" );
		assertEquals( 2, changedNodes.size() );
		assertEquals( "black", changedNodes.get( 1 ).getOccupantPlayerId() );
		assertEquals( othello.getBoard().getNode( 3, 3 ), changedNodes.get( 1 ) );
		assertEquals( "white", othello.getPlayerInTurn().getId() );
		assertEquals( 4, othello.getScore().getPoints( "black" ) );
		assertEquals( 1, othello.getScore().getPoints( "white" ) );
	}

	@Test
	public void computerPlaysTheMoveThatTurnsTheMostNodes() {
		Othello othello = Main.createGame( Player.Type.COMPUTER, Player.Type.HUMAN );
		// With whites from 3,1 to 3,3 above black 3,4, placing at 3,0 turns three nodes, the most
		// available, so four nodes change.
		othello.getBoard().getNode( 3, 1 ).setOccupantPlayerId( "white" );
		othello.getBoard().getNode( 3, 2 ).setOccupantPlayerId( "white" );
		othello.start( "black" );
		assertEquals( 4, othello.move().size() );
		assertEquals( "black", othello.getBoard().getNode( 3, 0 ).getOccupantPlayerId() );
		// White, a human, is now in turn, so the computer move is refused.
		assertMoveFails( othello, IllegalStateException.class );
	}

	@Test
	public void playerWithNoValidMoveIsPassedOverUntilTheGameIsFinished() {
		Othello othello = Main.createGame( Player.Type.HUMAN, Player.Type.HUMAN );
		Board board = othello.getBoard();
		for ( Node node : board.getNodes() ) {
			node.setOccupantPlayerId( null );
		}
		board.getNode( 0, 0 ).setOccupantPlayerId( "black" );
		board.getNode( 0, 1 ).setOccupantPlayerId( "white" );
		board.getNode( 7, 6 ).setOccupantPlayerId( "white" );
		board.getNode( 7, 7 ).setOccupantPlayerId( "black" );
		othello.addGameFinishedObserver( recorder );
		othello.start( "black" );
		// Black turns 0,1. White's only node, 7,6, has no run ending on white, so white is passed
		// over and no finished notification is sent.
		othello.move( "black", "0,2" );
		assertEquals( "black", othello.getPlayerInTurn().getId() );
		assertEquals( 0, notifications );
		// Turning 7,6 leaves no white node, so no one can move and the game ends.
		othello.move( "black", "7,5" );
		assertFalse( othello.isActive() );
		assertEquals( 1, notifications );
	}

	@Test
	public void undoTakesBackTheComputersReplyAndTheHumansMove() {
		Othello othello = Main.createGame( Player.Type.HUMAN, Player.Type.COMPUTER );
		othello.start( "black" );
		othello.move( "black", "2,3" );
		othello.move();
		othello.getScore().addObserver( recorder );
		// Pops the computer's reply and then black's move, restoring the opening, with a single
		// score notification.
		othello.undo();
		assertEquals( "black", othello.getPlayerInTurn().getId() );
		assertEquals( 1, notifications );
		List< Node > openingNodes = Main.createGame( Player.Type.HUMAN, Player.Type.COMPUTER ).getBoard().getNodes();
		for ( int i = 0; i < openingNodes.size(); i++ ) {
			assertEquals( openingNodes.get( i ).getOccupantPlayerId(), othello.getBoard().getNodes().get( i ).getOccupantPlayerId() );
		}
		Othello computerFirst = Main.createGame( Player.Type.HUMAN, Player.Type.COMPUTER );
		computerFirst.start( "white" );
		computerFirst.move();
		// Only a computer move is recorded, so undo does nothing and black keeps the turn.
		computerFirst.undo();
		assertEquals( "black", computerFirst.getPlayerInTurn().getId() );
	}
}
