/*
 * Lays out decorative border tiles around the filled cells of a grid. The one static method walks
 * every cell of the matrix. It treats values above zero as filled, and zero, negatives or
 * positions off the grid as empty. It then tests the filled or empty pattern of the four side
 * neighbours against an ordered chain of cases. The first case that matches picks one tile image
 * with its offset and size, and GameObjects.getImage adds it to the group, touch-disabled and
 * named "border".
 */
package gameLibrary;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class BoardBorder {
    // Adds a border tile for every cell, picked by which of its four neighbours are filled.
    public static void border(int[][] puzzleCheck, Group group_puzzle, float boardStartX, float boardStartY, float space, float block, AssetManager assets) {
        // Only the outer array is checked; a null row would fail with a NullPointerException when
        // its length is read.
        if (puzzleCheck == null) throw new RuntimeException("matrix is null");
        // Overhang as a fraction of a block: edge tiles grow by block*cc and shift outward by the
        // same amount, e.g. block 60 gives 6 units past the cell edge.
        float cc = 0.1f;

        // Rows run downward from boardStartY and columns rightward from boardStartX; a cell's
        // anchor is x = boardStartX + j*block + (j+1)*space, y = boardStartY - i*block -
        // (i+1)*space, so block 50, space 4, i=1, j=2 gives x = start+112, y = start-58.
        for (int i = 0; i < puzzleCheck.length; i++) {
            for (int j = 0; j < puzzleCheck[i].length; j++) {
                // A neighbour counts as empty when it is off the grid or at most zero, but counts
                // as filled only after a bounds check, so the matrix edge behaves like empty
                // space.
                if (puzzleCheck[i][j] > 0) {
                    if ((j == 0 || puzzleCheck[i][j - 1] <= 0) && (j == puzzleCheck[i].length - 1 || puzzleCheck[i][j + 1] <= 0) && (i == 0 || puzzleCheck[i - 1][j] <= 0) && (i == puzzleCheck.length - 1 || puzzleCheck[i + 1][j] <= 0)) {
                        // No filled neighbour: the tile grows by 2*cc each way and shifts back by
                        // cc, overhanging every side equally.
                        GameObjects.getImage(group_puzzle, "tiles/e0.png", boardStartX + j * block + (j + 1) * space - block * cc, boardStartY - i * block - (i + 1) * space - block * cc, block * (1 + 2 * cc), block * (1 + 2 * cc), 1, 1, true, Touchable.disabled, "border", assets);
                    } else if ((j == 0 || puzzleCheck[i][j - 1] <= 0) && (i == 0 || puzzleCheck[i - 1][j] <= 0) && (i + 1 < puzzleCheck.length && puzzleCheck[i + 1][j] > 0) && (j + 1 < puzzleCheck[i].length && puzzleCheck[i][j + 1] > 0)) {
                        // Left and up empty, right and down filled: top-left corner, grown by cc
                        // and shifted left only.
                        GameObjects.getImage(group_puzzle, "tiles/e1.png", boardStartX + j * block + (j + 1) * space - block * cc, boardStartY - i * block - (i + 1) * space + block * 0, block * (1 + cc), block * (1 + cc), 1, 1, true, Touchable.disabled, "border", assets);
                    } else if ((j == puzzleCheck[i].length - 1 || puzzleCheck[i][j + 1] <= 0) && (j - 1 >= 0 && puzzleCheck[i][j - 1] > 0) && (i == 0 || puzzleCheck[i - 1][j] <= 0) && (i + 1 < puzzleCheck.length && puzzleCheck[i + 1][j] > 0)) {
                        // Up and right empty, left and down filled: top-right corner, grown by cc
                        // with no shift.
                        GameObjects.getImage(group_puzzle, "tiles/e2.png", boardStartX + j * block + (j + 1) * space - block * 0, boardStartY - i * block - (i + 1) * space + block * 0, block * (1 + cc), block * (1 + cc), 1, 1, true, Touchable.disabled, "border", assets);
                    } else if ((j == 0 || puzzleCheck[i][j - 1] <= 0) && (j + 1 < puzzleCheck[i].length && puzzleCheck[i][j + 1] > 0) && (i == puzzleCheck.length - 1 || puzzleCheck[i + 1][j] <= 0) && (i - 1 >= 0 && puzzleCheck[i - 1][j] > 0)) {
                        // Left and down empty, up and right filled: bottom-left corner, shifted
                        // left and down by cc.
                        GameObjects.getImage(group_puzzle, "tiles/e3.png", boardStartX + j * block + (j + 1) * space - block * cc, boardStartY - i * block - (i + 1) * space - block * cc, block * (1 + cc), block * (1 + cc), 1, 1, true, Touchable.disabled, "border", assets);
                    } else if ((j == puzzleCheck[i].length - 1 || puzzleCheck[i][j + 1] <= 0) && (i == puzzleCheck.length - 1 || puzzleCheck[i + 1][j] <= 0) && (j - 1 >= 0 && puzzleCheck[i][j - 1] > 0) && (i - 1 >= 0 && puzzleCheck[i - 1][j] > 0)) {
                        // Right and down empty, left and up filled: bottom-right corner, shifted
                        // down only.
                        GameObjects.getImage(group_puzzle, "tiles/e4.png", boardStartX + j * block + (j + 1) * space + block * 0, boardStartY - i * block - (i + 1) * space - block * cc, block * (1 + cc), block * (1 + cc), 1, 1, true, Touchable.disabled, "border", assets);
                    } else if ((j == 0 || puzzleCheck[i][j - 1] <= 0) && (i == 0 || puzzleCheck[i - 1][j] <= 0) && (i == puzzleCheck.length - 1 || puzzleCheck[i + 1][j] <= 0)) {
                        // Left, up and down empty; the isolated case matched earlier, so the right
                        // neighbour is filled here and this is the left end of a horizontal run,
                        // 2*cc taller.
                        GameObjects.getImage(group_puzzle, "tiles/e10.png", boardStartX + j * block + (j + 1) * space - block * cc, boardStartY - i * block - (i + 1) * space - block * cc, block * (1 + cc), block * (1 + 2 * cc), 1, 1, true, Touchable.disabled, "border", assets);
                    } else if ((j == puzzleCheck[i].length - 1 || puzzleCheck[i][j + 1] <= 0) && (i == 0 || puzzleCheck[i - 1][j] <= 0) && (i == puzzleCheck.length - 1 || puzzleCheck[i + 1][j] <= 0)) {
                        // Mirror of the previous case: right end of a horizontal run.
                        GameObjects.getImage(group_puzzle, "tiles/e11.png", boardStartX + j * block + (j + 1) * space + block * 0, boardStartY - i * block - (i + 1) * space - block * cc, block * (1 + cc), block * (1 + 2 * cc), 1, 1, true, Touchable.disabled, "border", assets);
                    } else if ((j == 0 || puzzleCheck[i][j - 1] <= 0) && (j == puzzleCheck[i].length - 1 || puzzleCheck[i][j + 1] <= 0) && (i - 1 >= 0 && puzzleCheck[i - 1][j] > 0)) {
                        // Left and right empty with the cell above filled; the cell below is not
                        // checked, so both the bottom end and the middle of a vertical run get
                        // this tile.
                        GameObjects.getImage(group_puzzle, "tiles/e12.png", boardStartX + j * block + (j + 1) * space - block * cc, boardStartY - i * block - (i + 1) * space - block * cc, block * (1 + 2 * cc), block * (1 + 2 * cc), 1, 1, true, Touchable.disabled, "border", assets);
                    } else if ((j == 0 || puzzleCheck[i][j - 1] <= 0) && (j == puzzleCheck[i].length - 1 || puzzleCheck[i][j + 1] <= 0) && (i + 1 < puzzleCheck.length && puzzleCheck[i + 1][j] > 0)) {
                        // Left and right empty, below filled; above must be empty or the previous
                        // case would have matched, so this is the top end of a vertical run.
                        GameObjects.getImage(group_puzzle, "tiles/e13.png", boardStartX + j * block + (j + 1) * space - block * cc, boardStartY - i * block - (i + 1) * space - block * cc, block * (1 + 2 * cc), block * (1 + 2 * cc), 1, 1, true, Touchable.disabled, "border", assets);
                    } else if ((j + 1 < puzzleCheck[i].length && puzzleCheck[i][j + 1] > 0) && (j - 1 >= 0 && puzzleCheck[i][j - 1] > 0) && (i == 0 || puzzleCheck[i - 1][j] <= 0) && (i == puzzleCheck.length - 1 || puzzleCheck[i + 1][j] <= 0)) {
                        // Both horizontal neighbours filled, both vertical empty: middle of a
                        // horizontal run, one block wide and 2*cc taller.
                        GameObjects.getImage(group_puzzle, "tiles/e14.png", boardStartX + j * block + (j + 1) * space + block * 0, boardStartY - i * block - (i + 1) * space - block * cc, block * 1, block * (1 + 2 * cc), 1, 1, true, Touchable.disabled, "border", assets);
                    } else if (j != 0 && (puzzleCheck[i][j - 1] > 0 || j == puzzleCheck[i].length - 1)) {
                        if (j != puzzleCheck[i].length - 1 && puzzleCheck[i][j + 1] > 0) {
                            if ((i == 0 || puzzleCheck[i - 1][j] <= 0) && i != puzzleCheck.length - 1) {
                                // Left, right and below filled, above empty: top edge, raised by
                                // cc.
                                GameObjects.getImage(group_puzzle, "tiles/e8.png", boardStartX + j * block + (j + 1) * space, boardStartY - i * block - (i + 1) * space + block * cc, block, block, 1, 1, true, Touchable.disabled, "border", assets);
                            } else if ((i == puzzleCheck.length - 1 || puzzleCheck[i + 1][j] <= 0) && i != 0) {
                                // Left, right and above filled, below empty: bottom edge, lowered
                                // by cc; a cell with all four neighbours filled matches neither
                                // branch and gets no tile.
                                GameObjects.getImage(group_puzzle, "tiles/e7.png", boardStartX + j * block + (j + 1) * space, boardStartY - i * block - (i + 1) * space - block * cc, block, block, 1, 1, true, Touchable.disabled, "border", assets);
                            }
                        } else {
                            // Right empty with left, up and down filled: right edge, pushed right
                            // by cc.
                            GameObjects.getImage(group_puzzle, "tiles/e6.png", boardStartX + j * block + (j + 1) * space + block * cc, boardStartY - i * block - (i + 1) * space - block * 0, block, block, 1, 1, true, Touchable.disabled, "border", assets);
                        }
                    } else {
                        // Left empty with right, up and down filled: left edge, pushed left by cc.
                        GameObjects.getImage(group_puzzle, "tiles/e5.png", boardStartX + j * block + (j + 1) * space - block * cc, boardStartY - i * block - (i + 1) * space + block * 0, block, block, 1, 1, true, Touchable.disabled, "border", assets);
                    }
                } else {
                    if ((j - 1 >= 0 && puzzleCheck[i][j - 1] > 0) && (j + 1 < puzzleCheck[i].length && puzzleCheck[i][j + 1] > 0) && (i - 1 >= 0 && puzzleCheck[i - 1][j] > 0) && (i + 1 < puzzleCheck.length && puzzleCheck[i + 1][j] > 0)) {
                        // Empty cell enclosed on all four sides, drawn at cell size without
                        // overhang.
                        GameObjects.getImage(group_puzzle, "tiles/e0.png", boardStartX + j * block + (j + 1) * space - block * 0, boardStartY - i * block - (i + 1) * space + block * 0, block, block, 1, 1, true, Touchable.disabled, "border", assets);
                    } else if (j - 1 >= 0 && puzzleCheck[i][j - 1] > 0 && (i - 1 >= 0 && puzzleCheck[i - 1][j] > 0) && (i + 1 < puzzleCheck.length && puzzleCheck[i + 1][j] > 0)) {
                        // Left, up and down filled; right is empty because the enclosed case
                        // matched first.
                        GameObjects.getImage(group_puzzle, "tiles/e10.png", boardStartX + j * block + (j + 1) * space - block * 0, boardStartY - i * block - (i + 1) * space - block * 0, block * 1, block * 1, 1, 1, true, Touchable.disabled, "border", assets);
                    } else if (j + 1 < puzzleCheck[i].length && puzzleCheck[i][j + 1] > 0 && (i - 1 >= 0 && puzzleCheck[i - 1][j] > 0) && (i + 1 < puzzleCheck.length && puzzleCheck[i + 1][j] > 0)) {
                        GameObjects.getImage(group_puzzle, "tiles/e11.png", boardStartX + j * block + (j + 1) * space + block * 0, boardStartY - i * block - (i + 1) * space - block * 0, block * 1, block * 1, 1, 1, true, Touchable.disabled, "border", assets);
                    } else if (j + 1 < puzzleCheck[i].length && puzzleCheck[i][j + 1] > 0 && (j - 1 >= 0 && puzzleCheck[i][j - 1] > 0) && (i == 0 || puzzleCheck[i - 1][j] <= 0) && (i + 1 < puzzleCheck.length && puzzleCheck[i + 1][j] <= 0)) {
                        // Left and right filled, above empty or off the grid, and an existing row
                        // below that is empty; a last-row cell never matches since the below test
                        // needs i+1 inside the matrix.
                        GameObjects.getImage(group_puzzle, "tiles/e15.png", boardStartX + j * block + (j + 1) * space + block * 0, boardStartY - i * block - (i + 1) * space - block * 0, block * 1, block * (1 + cc), 1, 1, true, Touchable.disabled, "border", assets);
                    } else if (i - 1 >= 0 && puzzleCheck[i - 1][j] > 0) {
                        // Any other empty cell with a filled cell above gets a tile widened and
                        // shifted left by cc; remaining empty cells get nothing.
                        GameObjects.getImage(group_puzzle, "tiles/e8.png", boardStartX + j * block + (j + 1) * space - block * cc, boardStartY - i * block - (i + 1) * space + block * 0, block * (1 + cc), block, 1, 1, true, Touchable.disabled, "border", assets);
                    }
                }


            }

        }

    }
}
