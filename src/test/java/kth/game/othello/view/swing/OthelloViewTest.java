/*
 * Drives the Swing pieces by dispatching mouse events and clicking buttons. It checks hints, score
 * text, undo, a whole computer game and two refused lookups.
 */
package kth.game.othello.view.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import kth.game.othello.Main;
import kth.game.othello.Othello;
import kth.game.othello.board.Node;
import kth.game.othello.player.Player;
import kth.game.othello.view.swing.model.Hint;
import kth.game.othello.view.swing.score.Score;
import kth.game.othello.view.swing.undo.Undo;

import org.junit.Test;

public class OthelloViewTest {
	private int gameFinishedNotifications = 0;

	/**
	 * Sends one event of the given id, with a click count of 1, straight to the node component for
	 * nodeId.
	 */
	private void mouse( BoardComponent boardComponent, String nodeId, int eventId ) {
		NodeComponent nodeComponent = boardComponent.getNodeComponent( nodeId );
		nodeComponent.dispatchEvent( new MouseEvent( nodeComponent, eventId, 0, 0, 0, 0, 1, false ) );
	}

	@Test
	public void humanPlaysAgainstTheComputerWithHintUndoAndScore() {
		Othello othello = Main.createGame( Player.Type.HUMAN, Player.Type.COMPUTER );
		Hint hint = new Hint();
		BoardComponent boardComponent = new BoardComponent( othello, new ColorMapper( othello.getPlayers() ), hint );
		new MoveListener( othello, boardComponent, 0, 0 );
		AbstractButton undoButton = ( AbstractButton ) new Undo( othello, boardComponent ).getComponent();
		JLabel scoreLabel = ( JLabel ) new Score( othello.getScore(), othello.getPlayers() ).getScoreComponent();
		othello.start( "black" );
		Node turnedNode = othello.getBoard().getNode( 3, 3 );
		// Hovering over 2,3 is expected to put 3,3, the node that move would turn, into the hint,
		// and leaving is expected to clear it.
		mouse( boardComponent, "2,3", MouseEvent.MOUSE_ENTERED );
		assertTrue( hint.contains( turnedNode ) );
		mouse( boardComponent, "2,3", MouseEvent.MOUSE_EXITED );
		assertFalse( hint.contains( turnedNode ) );
		// A move at 0,0 turns nothing, so the score stays at the opening 2 each.
		mouse( boardComponent, "0,0", MouseEvent.MOUSE_PRESSED );
		assertEquals( "black: 2   white: 2", scoreLabel.getText().trim() );
		// Black's move makes it 4 to 1, and the expected 3 each with black in turn means the
		// computer's reply has already been played.
		mouse( boardComponent, "2,3", MouseEvent.MOUSE_PRESSED );
		assertEquals( "black", othello.getPlayerInTurn().getId() );
		assertEquals( "black: 3   white: 3", scoreLabel.getText().trim() );
		undoButton.doClick();
		assertEquals( "black", othello.getPlayerInTurn().getId() );
		assertEquals( "black: 2   white: 2", scoreLabel.getText().trim() );
	}

	@Test
	public void windowAnswersUndoWhileTheComputerThinksAfterAClick() throws Exception {
		final Othello othello = Main.createGame( Player.Type.HUMAN, Player.Type.COMPUTER );
		final BoardComponent boardComponent = new BoardComponent( othello, new ColorMapper( othello.getPlayers() ), new Hint() );
		new MoveListener( othello, boardComponent, 0, 1000 );
		final AbstractButton undoButton = ( AbstractButton ) new Undo( othello, boardComponent ).getComponent();
		othello.start( "black" );
		// The click and the undo run together on the Swing event thread. White in turn right after
		// the click means the computer has not replied yet.
		SwingUtilities.invokeAndWait( new Runnable() {
			@Override
			public void run() {
				mouse( boardComponent, "2,3", MouseEvent.MOUSE_PRESSED );
				assertEquals( "white", othello.getPlayerInTurn().getId() );
				undoButton.doClick();
			}
		} );
		// After the wait, black is in turn and white has its opening 2 points, so the board is
		// back at the opening.
		Thread.sleep( 1500 );
		assertEquals( "black", othello.getPlayerInTurn().getId() );
		assertEquals( 2, othello.getScore().getPoints( "white" ) );
	}

	@Test
	public void computersPlayAWholeGameInTheWindow() {
		Othello othello = Main.createGame( Player.Type.COMPUTER, Player.Type.COMPUTER );
		OthelloView othelloView = OthelloViewFactory.create( othello, 0, 0 );
		othelloView.addObserver( new Observer() {
			@Override
			public void update( Observable othelloView, Object othello ) {
				gameFinishedNotifications++;
			}
		} );
		// Expects start to return after the whole game, with exactly one finished notification.
		// Every marked node must count toward one of the two players.
		othelloView.start( "black" );
		assertEquals( 1, gameFinishedNotifications );
		assertFalse( othello.isActive() );
		int markedNodes = 0;
		for ( Node node : othello.getBoard().getNodes() ) {
			markedNodes += node.isMarked() ? 1 : 0;
		}
		assertEquals( markedNodes, othello.getScore().getPoints( "black" ) + othello.getScore().getPoints( "white" ) );
	}

	@Test( expected = IllegalStateException.class )
	public void colorMapperRefusesAnUnknownPlayer() {
		new ColorMapper( Main.createGame( Player.Type.HUMAN, Player.Type.HUMAN ).getPlayers() ).getColor( "red" );
	}

	@Test( expected = IllegalArgumentException.class )
	public void boardComponentRefusesAnUnknownNode() {
		Othello othello = Main.createGame( Player.Type.HUMAN, Player.Type.HUMAN );
		// 8,8 lies past 7,7, the last node of the 8 by 8 board.
		new BoardComponent( othello, new ColorMapper( othello.getPlayers() ), new Hint() ).getNodeComponent( "8,8" );
	}
}
