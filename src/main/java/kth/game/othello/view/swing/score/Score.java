/*
 * Keeps a label showing every player's points and redraws it whenever the game score notifies. The
 * constructor registers and draws once, so the label is filled before any move.
 */
package kth.game.othello.view.swing.score;

import java.awt.Component;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;

import kth.game.othello.player.Player;

public class Score implements Observer {
	private kth.game.othello.score.Score score;
	private List< Player > players;
	private JLabel scoreLabel;

	public Score( kth.game.othello.score.Score score, List< Player > players ) {
		this.score = score;
		this.players = players;
		scoreLabel = new JLabel();
		score.addObserver( this );
		update( score, null );
	}

	public Component getScoreComponent() {
		return scoreLabel;
	}

	@Override
	public void update( Observable score, Object arg ) {
		String text = "";
		for ( Player player : players ) {
			// Each entry begins with three spaces, for example "   black: 2   white: 2", so
			// readers trim the text.
			text += "   " + player.getId() + ": " + this.score.getPoints( player.getId() );
		}
		scoreLabel.setText( text );
	}
}
