/*
 * Lays out a grid panel with one cell for every coordinate from (0,0) to (maxX,maxY), filled row
 * by row. Each coordinate that has a node gets a NodeComponent, and all of them share one Hint and
 * one ColorMapper. A coordinate without a node still gets an empty black cell, so the grid stays
 * aligned. update repaints every node, while lazyUpdate repaints only the given nodes, one at a
 * time with a pause after each, which animates the swapped discs.
 */
package kth.game.othello.view.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;

import kth.game.othello.Othello;
import kth.game.othello.board.Board;
import kth.game.othello.board.Node;
import kth.game.othello.controller.NodeListener;
import kth.game.othello.view.swing.model.Hint;

public class BoardComponent extends JPanel {
	private static final long serialVersionUID = 1L;
	private ColorMapper colorMapper;
	private List< NodeComponent > nodeComponents;

	public BoardComponent( Othello othello, ColorMapper colorMapper, Hint hint ) {
		nodeComponents = new ArrayList< NodeComponent >();
		this.colorMapper = colorMapper;
		init( othello, colorMapper, hint );
	}

	/**
	 * This is a linear search over every component, and it throws IllegalArgumentException when no
	 * component has the id.
	 */
	public NodeComponent getNodeComponent( String id ) {
		for ( NodeComponent nodeComponent : nodeComponents ) {
			if ( nodeComponent.getId().equals( id ) ) {
				return nodeComponent;
			}
		}
		throw new IllegalArgumentException( "There is no NodeComponent with id " + id );
	}

	private void init( Othello othello, ColorMapper colorMapper, Hint hint ) {
		Node node;
		Board board = othello.getBoard();

		// Coordinates run up to and including the maximum, so a board with maxX = maxY = 7 gives
		// an 8 by 8 grid.
		setLayout( new GridLayout( board.getMaxY() + 1, board.getMaxX() + 1 ) );
		setBackground( Color.BLACK );

		// The y coordinate is the outer loop, so cells are added row by row, matching GridLayout's
		// left to right, top to bottom fill order.
		for ( int y = 0; y <= board.getMaxY(); y++ ) {
			for ( int x = 0; x <= board.getMaxX(); x++ ) {
				JPanel nodePanel = new JPanel();
				nodePanel.setBackground( Color.BLACK );
				nodePanel.setSize( new Dimension( 50, 50 ) );
				if ( board.hasNode( x, y ) ) {
					node = board.getNode( x, y );
					NodeComponent nodeComponent = new NodeComponent( node, new NodeListener( othello, hint ), colorMapper, hint );
					nodeComponents.add( nodeComponent );
					nodePanel.add( nodeComponent );
				}
				// The cell is added even when it has no node, so later cells still land in their
				// correct grid position.
				add( nodePanel );
			}
		}
	}

	/**
	 * This blocks the calling thread for time milliseconds per node: for example, three nodes at
	 * 300 ms take about 900 ms.
	 */
	public void lazyUpdate( Collection< Node > nodes, int time ) {
		for ( Node node : nodes ) {
			NodeComponent nodeComponent = getNodeComponent( node.getId() );
			lazyUpdateNodeComponent( nodeComponent, time );
		}
	}

	public void update() {
		for ( NodeComponent nodeComponent : nodeComponents ) {
			nodeComponent.update();
		}
	}

	private void lazyUpdateNodeComponent( NodeComponent nodeComponent, int time ) {
		nodeComponent.update();
		try {
			// The pause comes after the repaint, so each node shows its new color before the next
			// one changes.
			Thread.sleep( time );
		} catch ( InterruptedException e ) {
			e.printStackTrace();
		}
	}

}
