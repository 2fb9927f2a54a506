/*
 * Holds the nodes to highlight and notifies observers whenever the list is replaced or cleared.
 * The given list is stored as is, and contains matches by identity because Node has no equals.
 */
package kth.game.othello.view.swing.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import kth.game.othello.board.Node;

public class Hint extends Observable {
	private List< Node > nodes;

	public Hint() {
		nodes = new ArrayList< Node >();
	}

	public void setNodes( List< Node > nodes ) {
		this.nodes = nodes;
		setChanged();
		notifyObservers();
	}

	public void clear() {
		setNodes( new ArrayList< Node >() );
	}

	public boolean contains( Node node ) {
		return nodes.contains( node );
	}
}
