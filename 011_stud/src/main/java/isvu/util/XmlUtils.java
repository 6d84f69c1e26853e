/*
 * Converts LaTeX Greek-letter names into decimal XML character references. It looks a name up in
 * two parallel tables: the basic alphabet, where the code point is found from the array index, and
 * the variant letters, which have explicit codes.
 */
package isvu.util;

import hr.fer.zpm.common.CustomException;

/**
 * Pomoćne metode za tekst koji ulazi u XML dokumente.
 */
public class XmlUtils {

	/** LaTeX imena grčkih slova, redom kodnih točaka od alpha (945) i Alpha (913) */
	private static final String[] GRCKA_SLOVA = {"alpha", "beta", "gamma", "delta", "epsilon", "zeta", "eta",
		"theta", "iota", "kappa", "lambda", "mu", "nu", "xi", "omicron", "pi", "rho", "varsigma", "sigma", "tau",
		"upsilon", "phi", "chi", "psi", "omega"};

	/** LaTeX imena inačica grčkih slova i njihove kodne točke */
	private static final String[] INACICE = {"varepsilon", "vartheta", "varpi", "varrho", "varphi"};
	private static final int[] INACICE_KOD = {1013, 977, 982, 1009, 981};

	/**
	 * Pretvara LaTeX ime grčkog slova (bez obrnute kose crte, npr. "alpha" ili "Omega") u
	 * decimalnu XML referencu znaka (npr. "&amp;#945;").
	 * @throws CustomException ako ime nije ime grčkog slova
	 */
	public static String getDecGreekLetterFromLatex(String latexName) throws CustomException {
		// The lowercase and capital checks share one pass over the table. So the index i gives
		// both code points: 945+i for lowercase and 913+i for capitals.
		for (int i = 0; i < GRCKA_SLOVA.length; i++) {
			if (GRCKA_SLOVA[i].equals(latexName)) {
				// Example: "alpha" is at index 0 and gives "&#945;"; "omega" is at index 24 and
				// gives "&#969;".
				return "&#" + (945 + i) + ";";
			}
			// velika slova: nema velikog završnog sigma (930)
			if (i != 17 && Character.toUpperCase(GRCKA_SLOVA[i].charAt(0)) == latexName.charAt(0)
					&& GRCKA_SLOVA[i].substring(1).equals(latexName.substring(1))) {
				// The capital form must match the lowercase name except for an uppercase first
				// letter. Example: "Omega" matches index 24 and gives 913+24, so "&#937;".
				return "&#" + (913 + i) + ";";
			}
		}
		// Variants are tried only after no basic name matched. Their codes are taken from
		// INACICE_KOD at the same index, so the two arrays must stay aligned.
		for (int i = 0; i < INACICE.length; i++) {
			if (INACICE[i].equals(latexName)) {
				return "&#" + INACICE_KOD[i] + ";";
			}
		}
		throw new CustomException("Nepoznata LaTeX oznaka grčkog slova: \\" + latexName);
	}
}
