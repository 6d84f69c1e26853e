/*
 * Describes tipIndeks, one row per oznTipIndeks, with the layout settings for that type. These are
 * the number of sections, the cell height and margins, a binary layout column, and font names and
 * sizes for the heading, holder, ECTS option, student and subject parts. Page margins and gaps are
 * stored as well. The constructor only adds the columns and keys the table on oznTipIndeks.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table tipIndeks: one row per oznTipIndeks.
 */
public class TipIndeksTable extends DbTable {

    public TipIndeksTable() {
        setName("tipIndeks");

        // tipIndeksStupac.oznTipIndeks is declared with the same type, width and second number
        // (CHAR, 10, 0) and references this column.
        addDbField(new DbField(Types.CHAR, "oznTipIndeks", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "opisTipIndeks", true, 255, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brojRubrikaUindeksu", true, 2, "#0", false));
        // DECIMAL with 10 and 2, and a pattern with two places after the point, like colWidth in
        // tipIndeksStupac.
        addDbField(new DbField(Types.DECIMAL, "cellHeight", true, 10, 2, "######0.00", false));
        // The margin columns cellXmarg, cellYmarg and nositeljXmarg have two digit places ("#0").
        // The size, gap and page margin columns have three ("##0"), so a value such as 12 or 100
        // stays within the pattern.
        addDbField(new DbField(Types.INTEGER, "cellXmarg", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "cellYmarg", true, 2, "#0", false));
        // LONGVARBINARY uses the constructor that takes only the name and the flag, with no width.
        addDbField(new DbField(Types.LONGVARBINARY, "izgledTipIndeks", true));
        addDbField(new DbField(Types.CHAR, "naslovFontName", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "naslovFontSize", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nositeljFontName", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "nositeljFontSize", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "nositeljXmarg", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "numRows", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "optEctsFontName", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "optEctsFontSize", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "pageHgap", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "pageLeftMarg", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "pageOuterMarg", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "pageTopMarg", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "pageVgap", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "studFontName", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "studFontSize", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "predFontName", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "predFontSize", true, 3, "##0", false));

        addPrimKey("oznTipIndeks");
    }
}
