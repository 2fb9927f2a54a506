/*
 * Draws one board node as a colored disc on a square of board color. The component is named by its
 * node id so NodeListener can find the node, and it observes the shared Hint. The color rule is
 * the hint color first, then the occupant's color, then the board color for an empty node. update
 * recomputes the color and repaints at once.
 */
package kth.game.othello.view.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

import kth.game.othello.board.Node;
import kth.game.othello.controller.NodeListener;
import kth.game.othello.view.swing.model.Hint;

public class NodeComponent extends JPanel implements Observer {
	private static final long serialVersionUID = 1L;
	private Color backgroundColor;
	private Color color;
	private String id;
	private ColorMapper colorMapper;
	private Node node;
	private boolean hint = false;

	public NodeComponent( Node node, NodeListener nodeListener, ColorMapper colorMapper, Hint hint ) {
		this.colorMapper = colorMapper;
		this.node = node;
		this.id = node.getId();
		setPreferredSize( new Dimension( 48, 48 ) );
		// NodeListener reads this name to learn which node was clicked or entered.
		setName( node.getId() );
		addMouseListener( nodeListener );
		backgroundColor = colorMapper.getBoardNodeColor();
		hint.addObserver( this );
		setColor();
	}

	public String getId() {
		return id;
	}

	@Override
	public void paint( Graphics graphics ) {
		super.paint( graphics );
		graphics.setColor( backgroundColor );
		graphics.fillRect( 0, 0, 50, 50 );
		graphics.setColor( color );
		graphics.fillOval( 0, 0, 46, 46 );
	}

	private void setColor() {
		// The hint takes priority, so a hinted node is drawn red even when it is occupied.
		if ( hint ) {
			color = colorMapper.getHintColor();
		} else if ( node.isMarked() ) {
			color = colorMapper.getColor( node.getOccupantPlayerId() );
		} else {
			color = colorMapper.getBoardNodeColor();
		}
	}

	public void update() {
		setColor();
		// paintImmediately draws at once instead of queuing a repaint, which is what makes each
		// pause in lazyUpdate visible.
		paintImmediately( 0, 0, 48, 48 );
	}

	@Override
	public void update( Observable hintObservable, Object arg ) {
		Hint hintState = ( Hint ) hintObservable;
		// A node repaints only when its membership in the hint flips, so a hint change does not
		// redraw every node.
		if ( hintState.contains( node ) && !hint ) {
			hint = true;
			update();
		} else if ( !hintState.contains( node ) && hint ) {
			hint = false;
			update();
		}
	}
}
