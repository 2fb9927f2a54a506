/*
 * Stores a player's id, which nodes record as their occupant, and whether a human or the computer
 * plays.
 */
package kth.game.othello.player;

public class Player {
	public static enum Type {
		COMPUTER, HUMAN
	}

	private String id;
	private Type type;

	public Player( String id, Type type ) {
		this.id = id;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public Type getType() {
		return type;
	}
}
