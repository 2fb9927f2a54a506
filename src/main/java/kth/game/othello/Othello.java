/*
 * Holds one game's board, players and turn, plays moves and passes the turn, and can take moves
 * back. getNodesToSwap is the rule that move, the computer's move() and the check for any valid
 * move all rely on. Before each move, every node's occupant and the mover are stored. Afterwards
 * the move observers are told, Score first, and then the game-finished observers if no player can
 * move. Until start is called, no player is in turn and every move is refused.
 */
package kth.game.othello;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

import kth.game.othello.board.Board;
import kth.game.othello.board.Node;
import kth.game.othello.player.Player;
import kth.game.othello.score.Score;

public class Othello extends Observable {
	private Board board;
	private List< Player > players;
	private Score score;
	private Player playerInTurn;
	private List< Observer > moveObservers;
	/**
	 * Holds one snapshot per move of every node's occupant, in board order. It stays in step with
	 * playersOfMoves, so undo pops both lists at the same index.
	 */
	private List< String[] > occupantsBeforeMoves;
	private List< Player > playersOfMoves;

	public Othello( Board board, List< Player > players ) {
		this.board = board;
		this.players = players;
		score = new Score( board );
		moveObservers = new ArrayList< Observer >();
		moveObservers.add( score );
		occupantsBeforeMoves = new ArrayList< String[] >();
		playersOfMoves = new ArrayList< Player >();
	}

	public void addMoveObserver( Observer observer ) {
		moveObservers.add( observer );
	}

	public void addGameFinishedObserver( Observer observer ) {
		addObserver( observer );
	}

	public Board getBoard() {
		return board;
	}

	public List< Player > getPlayers() {
		return players;
	}

	public Score getScore() {
		return score;
	}

	public Player getPlayerInTurn() {
		return playerInTurn;
	}

	public boolean isActive() {
		return playerInTurn != null;
	}

	/**
	 * Walks out from the node in each direction over marked nodes not held by playerId, and keeps
	 * a run only if it ends on the player's own node. An empty result means the move is illegal.
	 * On the opening board, black at 2,3 passes white 3,3 and reaches black 4,3, so it returns
	 * 3,3.
	 */
	public List< Node > getNodesToSwap( String playerId, String nodeId ) {
		List< Node > nodesToSwap = new ArrayList< Node >();
		Node node = board.getNode( nodeId );
		if ( node.isMarked() ) {
			return nodesToSwap;
		}
		// The 0,0 direction adds nothing, because it looks at the unmarked node itself and the
		// final check fails.
		for ( int directionX = -1; directionX <= 1; directionX++ ) {
			for ( int directionY = -1; directionY <= 1; directionY++ ) {
				List< Node > nodesInDirection = new ArrayList< Node >();
				int x = node.getX() + directionX;
				int y = node.getY() + directionY;
				while ( board.hasNode( x, y ) && board.getNode( x, y ).isMarked() && !playerId.equals( board.getNode( x, y ).getOccupantPlayerId() ) ) {
					nodesInDirection.add( board.getNode( x, y ) );
					x += directionX;
					y += directionY;
				}
				if ( board.hasNode( x, y ) && playerId.equals( board.getNode( x, y ).getOccupantPlayerId() ) ) {
					nodesToSwap.addAll( nodesInDirection );
				}
			}
		}
		return nodesToSwap;
	}

	private boolean hasValidMove( Player player ) {
		for ( Node node : board.getNodes() ) {
			if ( !getNodesToSwap( player.getId(), node.getId() ).isEmpty() ) {
				return true;
			}
		}
		return false;
	}

	public List< Node > move( String playerId, String nodeId ) {
		List< Node > changedNodes = getNodesToSwap( playerId, nodeId );
		if ( playerInTurn == null || !playerInTurn.getId().equals( playerId ) || changedNodes.isEmpty() ) {
			throw new IllegalArgumentException( "The player " + playerId + " can not move at " + nodeId );
		}
		// The snapshot is taken only after the checks, so a refused move leaves no undo entry.
		String[] occupants = new String[ board.getNodes().size() ];
		for ( int i = 0; i < occupants.length; i++ ) {
			occupants[ i ] = board.getNodes().get( i ).getOccupantPlayerId();
		}
		occupantsBeforeMoves.add( occupants );
		playersOfMoves.add( playerInTurn );
		changedNodes.add( 0, board.getNode( nodeId ) );
		for ( Node node : changedNodes ) {
			node.setOccupantPlayerId( playerId );
		}
		int playerIndex = players.indexOf( playerInTurn );
		playerInTurn = null;
		// Tries the players that follow in list order and, on the last pass, the mover itself. If
		// none of them has a valid move, playerInTurn stays null and the game is over.
		for ( int i = 1; i <= players.size() && playerInTurn == null; i++ ) {
			Player player = players.get( ( playerIndex + i ) % players.size() );
			if ( hasValidMove( player ) ) {
				playerInTurn = player;
			}
		}
		boolean gameFinished = playerInTurn == null;
		for ( Observer observer : moveObservers ) {
			observer.update( this, changedNodes );
		}
		if ( gameFinished ) {
			setChanged();
			notifyObservers();
		}
		return changedNodes;
	}

	/**
	 * Only a strictly larger count replaces the choice, so on a tie the first node in row-by-row
	 * board order wins.
	 */
	public List< Node > move() {
		if ( playerInTurn == null || playerInTurn.getType() != Player.Type.COMPUTER ) {
			throw new IllegalStateException( "There is no computer in turn" );
		}
		Node bestNode = null;
		int mostNodesToSwap = 0;
		for ( Node node : board.getNodes() ) {
			int nodesToSwap = getNodesToSwap( playerInTurn.getId(), node.getId() ).size();
			if ( nodesToSwap > mostNodesToSwap ) {
				mostNodesToSwap = nodesToSwap;
				bestNode = node;
			}
		}
		return move( playerInTurn.getId(), bestNode.getId() );
	}

	public void start() {
		start( players.get( new Random().nextInt( players.size() ) ).getId() );
	}

	/**
	 * An id that matches no player leaves the turn unchanged.
	 */
	public void start( String playerId ) {
		for ( Player player : players ) {
			if ( player.getId().equals( playerId ) ) {
				playerInTurn = player;
			}
		}
	}

	/**
	 * Does nothing unless some human has moved. Otherwise it pops moves, newest first, until it
	 * has undone one made by a human. That human's move goes together with the computer replies
	 * after it, and that human is in turn again.
	 */
	public void undo() {
		boolean humanHasMoved = false;
		for ( Player player : playersOfMoves ) {
			humanHasMoved = humanHasMoved || player.getType() == Player.Type.HUMAN;
		}
		if ( !humanHasMoved ) {
			return;
		}
		do {
			int lastMove = playersOfMoves.size() - 1;
			String[] occupants = occupantsBeforeMoves.remove( lastMove );
			for ( int i = 0; i < occupants.length; i++ ) {
				board.getNodes().get( i ).setOccupantPlayerId( occupants[ i ] );
			}
			playerInTurn = playersOfMoves.remove( lastMove );
		} while ( playerInTurn.getType() != Player.Type.HUMAN );
		// Move observers are not called for an undo, so the score is prodded directly to notify
		// its own observers.
		score.update( this, null );
	}
}
