/*
 * Represents one square at fixed coordinates, with id "x,y" and the id of the player holding it.
 * The occupant is null while the square is empty, which is what isMarked tests.
 */
package kth.game.othello.board;

public class Node {
	private int x;
	private int y;
	private String occupantPlayerId;

	public Node( int x, int y ) {
		this.x = x;
		this.y = y;
	}

	public String getId() {
		return x + "," + y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public String getOccupantPlayerId() {
		return occupantPlayerId;
	}

	public void setOccupantPlayerId( String occupantPlayerId ) {
		this.occupantPlayerId = occupantPlayerId;
	}

	public boolean isMarked() {
		return occupantPlayerId != null;
	}
}
