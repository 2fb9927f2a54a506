/*
 * Lays out size × size nodes in one list, row by row, and finds them by coordinates or by "x,y"
 * id.
 */
package kth.game.othello.board;

import java.util.ArrayList;
import java.util.List;

public class Board {
	private int size;
	private List< Node > nodes;

	public Board( int size ) {
		this.size = size;
		nodes = new ArrayList< Node >();
		for ( int y = 0; y < size; y++ ) {
			for ( int x = 0; x < size; x++ ) {
				nodes.add( new Node( x, y ) );
			}
		}
	}

	public int getMaxX() {
		return size - 1;
	}

	public int getMaxY() {
		return size - 1;
	}

	public boolean hasNode( int x, int y ) {
		return x >= 0 && y >= 0 && x < size && y < size;
	}

	/**
	 * There is no check of its own, so callers test hasNode first. On size 8, x 8 with y 0 gives
	 * index 8, which is node 0,1.
	 */
	public Node getNode( int x, int y ) {
		return nodes.get( y * size + x );
	}

	public Node getNode( String id ) {
		for ( Node node : nodes ) {
			if ( node.getId().equals( id ) ) {
				return node;
			}
		}
		throw new IllegalArgumentException( "There is no node with id " + id );
	}

	public List< Node > getNodes() {
		return nodes;
	}
}
