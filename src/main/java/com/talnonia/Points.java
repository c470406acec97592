package com.talnonia;

/**
 * One cell of the 15 x 15 Ludo board: i is the row (0 at the top), j the column.
 */
public class Points {
	public int i, j;

	public Points(int i, int j) {
		this.i = i;
		this.j = j;
	}

	@Override
	public String toString() {
		return "(" + i + "," + j + ")";
	}
}
