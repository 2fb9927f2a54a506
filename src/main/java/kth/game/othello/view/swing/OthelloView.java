/*
 * Builds the game window, with the board at the top, and an undo control and score panel at the
 * bottom under a menu bar. start starts the game, optionally with a given player id, then builds
 * the frame. It subscribes to the game-finished event, and if a computer is in turn it makes that
 * first move; MoveListener makes the later computer moves. As an Observable, the view passes the
 * game-finished notification on to its own observers.
 */
package kth.game.othello.view.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.JPanel;

import kth.game.othello.Othello;
import kth.game.othello.board.Board;
import kth.game.othello.player.Player;
import kth.game.othello.view.swing.menu.Menu;
import kth.game.othello.view.swing.score.Score;
import kth.game.othello.view.swing.undo.Undo;

public class OthelloView extends Observable implements Observer {
	private Component undoComponent;
	private BoardComponent boardComponent;
	private JFrame frame;
	private Othello othello;
	private Score score;

	/**
	 * The constructor is package-private, so views are made through OthelloViewFactory. The score
	 * and undo parts are built here, before the game starts.
	 */
	OthelloView( Othello othello, BoardComponent boardComponent ) {
		this.othello = othello;
		this.boardComponent = boardComponent;
		score = new Score( othello.getScore(), othello.getPlayers() );
		undoComponent = new Undo( othello, boardComponent ).getComponent();
	}

	private void initFrame( Board board ) {
		frame = new JFrame( "D D 2 3 8 6 - T H E   V I E W" );
		frame.setLayout( new BorderLayout() );
		// For a board with maxX = maxY = 7 this gives a 470 by 520 frame.
		frame.setSize( 50 + ( board.getMaxX() * 60 ), ( board.getMaxY() * 60 ) + 100 );
		frame.setDefaultCloseOperation( javax.swing.WindowConstants.EXIT_ON_CLOSE );

		frame.getContentPane().add( BorderLayout.NORTH, boardComponent );
		frame.getContentPane().add( BorderLayout.SOUTH, getSouthComponent() );
		frame.setJMenuBar( new Menu( othello ).getMenu() );

		frame.setVisible( true );
	}

	private Component getSouthComponent() {
		JPanel jPanel = new JPanel( new BorderLayout() );
		jPanel.add( BorderLayout.WEST, undoComponent );
		jPanel.add( BorderLayout.CENTER, score.getScoreComponent() );

		return jPanel;
	}

	private void initView() {
		initFrame( othello.getBoard() );
		othello.addGameFinishedObserver( this );
		// Only a computer that moves first is started from here, because each later computer move
		// is made from MoveListener.
		if ( othello.getPlayerInTurn().getType() == Player.Type.COMPUTER ) {
			othello.move();
		}
	}

	public void start() {
		// The game must be started before initView, because initView reads the player in turn.
		othello.start();
		initView();
	}
	
	public void start( String playerId ) {
		othello.start( playerId );
		initView();
	}

	@Override
	public void update( Observable o, Object arg ) {
		setChanged();
		// The observable that reported the game end is passed on as the argument, and its own
		// argument is dropped.
		notifyObservers( o );
	}
}
