/*
 * Turns mouse activity on a board square into hints and moves for a human player. Entering a
 * square asks the game which nodes a move there would swap and shows them through the shared Hint.
 * Leaving the square clears the hint, and pressing it clears the hint and then tries the move.
 * Every handler does nothing while the game is inactive or when the player in turn is not human.
 */
package kth.game.othello.controller;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import kth.game.othello.Othello;
import kth.game.othello.board.Node;
import kth.game.othello.player.Player;
import kth.game.othello.view.swing.model.Hint;

public class NodeListener implements MouseListener {
	private Hint hint;
	private Othello othello;
	
	public NodeListener( Othello othello, Hint hint ) {
		this.othello = othello;
		this.hint = hint;
	}

	@Override
	public void mouseClicked( MouseEvent mouseEvent ) {
	}

	@Override
	public void mouseEntered( MouseEvent mouseEvent ) {
		if ( othello.isActive() ) {
			Player player = othello.getPlayerInTurn();
			if ( player.getType() == Player.Type.HUMAN ) {
				// The component's name holds the node id, because NodeComponent sets its name to
				// the id of its node.
				String nodeId = mouseEvent.getComponent().getName();
				List< Node > nodes = othello.getNodesToSwap( player.getId(), nodeId );
				// An empty list means a move here would swap nothing, so any hint already shown is
				// left as it is.
				if ( !nodes.isEmpty() ) {
					hint.setNodes( nodes );
				}
			}
		}
	}

	@Override
	public void mouseExited( MouseEvent mouseEvent ) {
		if ( othello.isActive() ) {
			Player player = othello.getPlayerInTurn();
			if ( player.getType() == Player.Type.HUMAN ) {
				hint.clear();
			}
		}
	}

	@Override
	public void mousePressed( MouseEvent mouseEvent ) {
		if ( othello.isActive() ) {
			Player player = othello.getPlayerInTurn();
			if ( player.getType() == Player.Type.HUMAN ) {
				String nodeId = mouseEvent.getComponent().getName();
				// The hint is cleared before the move so that hinted nodes do not stay highlighted
				// after the board changes.
				hint.clear();
				try {
					othello.move( player.getId(), nodeId );
				} catch ( Exception e ) {
					System.out.println( "The player can not move at that node!" );
				}
			}
		}
	}

	@Override
	public void mouseReleased( MouseEvent mouseEvent ) {
	}

}
