/*
 * Compares two arrays element by element with equals and reports the differences as a singly
 * linked chain of change records. diff_2 skips the common head and tail, fills a
 * longest-common-subsequence table for the middle, then walks that table, grouping each run of
 * deletions and insertions between matching elements into one change. Elements of the first array
 * must be non-null.
 */
package hr.fer.zpm.common;

/**
 * Usporedba dvaju nizova (npr. redaka dviju datoteka). Rezultat je lista
 * promjena: svaka kaze koliko je elemenata prvog niza obrisano i koliko je
 * elemenata drugog niza umetnuto na kojem mjestu. Elementi se usporeduju s equals.
 */
public class Diff {

    private Object[] a;
    private Object[] b;

    public Diff(Object[] a, Object[] b) {
        this.a = a;
        this.b = b;
    }

    /**
     * Racuna promjene preko najdulje zajednicke podsekvence.
     * @param reverse true daje promjene od zadnje prema prvoj (kao ed skripta),
     *                false od prve prema zadnjoj
     * @return prva promjena u lancu (dalje preko link) ili null ako su nizovi jednaki
     */
    public change diff_2(boolean reverse) {
        // zajednicki pocetak i kraj ne ulaze u tablicu
        int start = 0;
        while (start < a.length && start < b.length && a[start].equals(b[start])) start++;
        // The tail scan stops at start, so head and tail never overlap; e.g. a=[x], b=[x,x] leaves
        // n=0, m=1 and yields change(1,1,0,1).
        int endA = a.length, endB = b.length;
        while (endA > start && endB > start && a[endA - 1].equals(b[endB - 1])) {
            endA--;
            endB--;
        }
        int n = endA - start, m = endB - start;

        // lcs[i][j] = duljina zajednicke podsekvence od a[start+i..] i b[start+j..]
        int[][] lcs = new int[n + 1][m + 1];
        // Filled from the bottom-right so lcs[i+1][*] and lcs[*][j+1] are ready; the table takes
        // (n+1)*(m+1) ints.
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                if (a[start + i].equals(b[start + j])) lcs[i][j] = lcs[i + 1][j + 1] + 1;
                else lcs[i][j] = Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }

        change first = null, last = null;
        int i = 0, j = 0;
        while (i < n || j < m) {
            if (i < n && j < m && a[start + i].equals(b[start + j])) {
                i++;
                j++;
                continue;
            }
            // pocetak promjene: skupi brisanja i umetanja do sljedeceg zajednickog elementa
            int i0 = i, j0 = j;
            while (i < n || j < m) {
                if (i < n && j < m && a[start + i].equals(b[start + j])) break;
                // Deletes while skipping a[i] keeps at least as long a common subsequence as
                // skipping b[j], so ties prefer deletion; e.g. a=[x,y,z], b=[x,w,z] trims to y
                // against w, deletes y, then inserts w, giving change(1,1,1,1).
                if (j >= m || (i < n && lcs[i + 1][j] >= lcs[i][j + 1])) i++;
                else j++;
            }
            // Positions index the full arrays, so the trimmed head is added back.
            change c = new change(start + i0, start + j0, i - i0, j - j0);
            // Prepending builds the chain last to first, so applying changes in chain order never
            // shifts the indices of changes still to come.
            if (reverse) {
                c.link = first;
                first = c;
            } else {
                if (last == null) first = c;
                else last.link = c;
                last = c;
            }
        }
        return first;
    }

    /**
     * Jedna promjena: od retka line0 prvog niza obrisano je deleted elemenata,
     * a od retka line1 drugog niza umetnuto je inserted elemenata.
     */
    public static class change {
        /**
         * Next change in the chain, or null at its end.
         */
        public change link;
        public final int line0;
        public final int line1;
        public final int deleted;
        public final int inserted;

        public change(int line0, int line1, int deleted, int inserted) {
            this.line0 = line0;
            this.line1 = line1;
            this.deleted = deleted;
            this.inserted = inserted;
        }
    }
}
