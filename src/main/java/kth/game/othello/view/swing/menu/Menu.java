/*
 * Builds a menu bar with one Game menu. Its Quit item ends the whole process through System.exit
 * with status 0.
 */
package kth.game.othello.view.swing.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import kth.game.othello.Othello;

public class Menu {
	private JMenuBar menuBar;

	public Menu( Othello othello ) {
		JMenu gameMenu = new JMenu( "Game" );
		JMenuItem quitItem = new JMenuItem( "Quit" );
		quitItem.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed( ActionEvent actionEvent ) {
				System.exit( 0 );
			}
		} );
		gameMenu.add( quitItem );
		menuBar = new JMenuBar();
		menuBar.add( gameMenu );
	}

	public JMenuBar getMenu() {
		return menuBar;
	}
}
