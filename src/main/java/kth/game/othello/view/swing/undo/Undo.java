/*
 * Puts the game's undo behind a button. Each click undoes first and only then updates the board
 * component, so the update works from the restored board.
 */
package kth.game.othello.view.swing.undo;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import kth.game.othello.Othello;
import kth.game.othello.view.swing.BoardComponent;

public class Undo {
	private JButton undoButton;

	public Undo( final Othello othello, final BoardComponent boardComponent ) {
		undoButton = new JButton( "Undo" );
		undoButton.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed( ActionEvent actionEvent ) {
				othello.undo();
				boardComponent.update();
			}
		} );
	}

	public Component getComponent() {
		return undoButton;
	}
}
