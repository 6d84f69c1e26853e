/*
 * Shell sort on arrays in place with a fixed gap table. It sorts either by int keys with a
 * parallel values array, or by a Comparator, optionally tracking where one element ends up. Each
 * pass runs gapped insertion sort, from the largest table gap below the length down to 1 and then
 * 0.
 */
package hr.fer.zpm.common;

import java.util.Comparator;

/**
 * Radi sortiranja nekih stvari.
 * 
 */
public class Sorter {

	private Sorter() {
	}

	/**
	 * The leading 0 guarantees that the downward gap search stops for any non-empty array.
	 */
	private static final int[] SHELL_SEQUENCE = new int[] { 0, 1, 5, 19, 41,
			109, 209, 505, 929, 2161, 3905, 8929, 16001, 36289, 64769, 146305 };

	public static void sort(int[] keys, Object[] values) {
		// values moves in step with keys and must be at least as long, or the loop throws
		// ArrayIndexOutOfBoundsException.
		if (keys.length == 0 || values.length == 0)
			return;
		int N = keys.length;
		int ikorak;
		// Nadi shell korak koji je manji od polja kojeg sortiramo
		for (ikorak = SHELL_SEQUENCE.length - 1; SHELL_SEQUENCE[ikorak] >= N; ikorak--)
			;
		for (; ikorak >= 0; ikorak--) {
			int korak = SHELL_SEQUENCE[ikorak];
			for (int i = korak; i < N; i++) {
				int tmpKey = keys[i];
				Object tmpValue = values[i];
				int j;
				// Strict less-than stops at equal keys, but gapped moves can still reorder equal
				// keys, so the sort is not stable.
				for (j = i; j >= korak && tmpKey < keys[j - korak]; j -= korak) {
					keys[j] = keys[j - korak];
					values[j] = values[j - korak];
				}
				keys[j] = tmpKey;
				values[j] = tmpValue;
			}
		}
	}

	public static int sortAndRememberIndex(Object[] items, int index,
			Comparator comparator) {
		if (items.length == 0)
			return index;
		int N = items.length;
		int ikorak;
		// Nadi shell korak koji je manji od polja kojeg sortiramo
		for (ikorak = SHELL_SEQUENCE.length - 1; SHELL_SEQUENCE[ikorak] >= N; ikorak--)
			;
		for (; ikorak >= 0; ikorak--) {
			int korak = SHELL_SEQUENCE[ikorak];
			for (int i = korak; i < N; i++) {
				Object tmp = items[i];
				int j;
				for (j = i; j >= korak
						&& comparator.compare(tmp, items[j - korak]) < 0; j -= korak) {
					// If the tracked element is the one being inserted, held at hole j, it moves
					// to j-korak; if it is the one shifted up, it moves to j. Example: [3,1] with
					// index 0 ends as [1,3] with index 1.
					if (index == j) {
						index = j - korak;
					} else if (index == (j - korak)) {
						index = j;
					}
					items[j] = items[j - korak];
				}
				items[j] = tmp;
			}
		}
		return index;
	}

	public static int sortAndRememberIndex(Object[] keys, Object[] values,
			int index, Comparator comparator) {
		if (keys.length == 0 || values.length == 0)
			return index;
		int N = keys.length;
		int ikorak;
		// Nadi shell korak koji je manji od polja kojeg sortiramo
		for (ikorak = SHELL_SEQUENCE.length - 1; SHELL_SEQUENCE[ikorak] >= N; ikorak--)
			;
		for (; ikorak >= 0; ikorak--) {
			int korak = SHELL_SEQUENCE[ikorak];
			for (int i = korak; i < N; i++) {
				Object tmpKey = keys[i];
				Object tmpValue = values[i];
				int j;
				for (j = i; j >= korak
						&& comparator.compare(tmpKey, keys[j - korak]) < 0; j -= korak) {
					if (index == j) {
						index = j - korak;
					} else if (index == (j - korak)) {
						index = j;
					}
					keys[j] = keys[j - korak];
					values[j] = values[j - korak];
				}
				keys[j] = tmpKey;
				values[j] = tmpValue;
			}
		}
		return index;
	}
}
