package gameLibrary;

/**
 * Level boards. A cell above 0 is playable and 0 is a hole; GameMatrix writes candy types into
 * the board in place, so every call returns a new array.
 */
public class LevelMatrix {
	// Levels 0 and 4 keep their values, so they hold candy types 1 to 5 themselves. Level 0's
	// tutorial links (3,2), (3,3), (3,4); level 4's help links (1,2), (2,2), (3,2).
	private static final int[][] LEVEL0 = {
			{ 1, 3, 4, 5, 2, 1, 3, 4 },
			{ 2, 4, 5, 1, 3, 2, 4, 5 },
			{ 3, 5, 1, 4, 4, 3, 5, 1 },
			{ 4, 1, 2, 2, 2, 5, 1, 2 },
			{ 5, 2, 3, 4, 5, 1, 2, 3 },
			{ 1, 3, 4, 5, 1, 2, 3, 4 },
			{ 2, 4, 5, 1, 2, 3, 4, 5 },
			{ 3, 5, 1, 2, 3, 4, 5, 1 } };
	private static final int[][] LEVEL4 = {
			{ 2, 4, 1, 3, 5, 2, 4, 1 },
			{ 3, 5, 4, 1, 2, 3, 5, 2 },
			{ 1, 2, 4, 5, 3, 1, 2, 3 },
			{ 5, 3, 4, 2, 1, 4, 3, 5 },
			{ 4, 1, 3, 5, 2, 5, 1, 4 },
			{ 2, 5, 1, 3, 4, 2, 5, 1 },
			{ 3, 4, 2, 1, 5, 3, 4, 2 },
			{ 1, 2, 5, 4, 3, 1, 2, 3 } };

	public static int[][] getMatrix(int level) {
		// A fresh array each call, because GameMatrix writes into it. Handing out LEVEL0 itself
		// would carry one game's candies into the next.
		int[][] matrix = new int[8][8];
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				// Every level but 0 and 4 gets all cells 1 (playable), leaving the candy types to
				// GameMatrix.
				matrix[i][j] = level == 0 ? LEVEL0[i][j] : level == 4 ? LEVEL4[i][j] : 1;
			}
		}
		return matrix;
	}
}
