/*
 * Declares the strukturaIzvjestajaAnkete table: nine columns keyed on
 * sifStrukturaIzvjestajaAnkete, plus single-column foreign keys to anketa, element and
 * tipElementIzvjestajaAnkete. Each foreign key is created, given one KeyPair and registered in
 * turn through the shared fk variable.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table strukturaIzvjestajaAnkete: one row per sifStrukturaIzvjestajaAnkete, with a foreign key to
 * each of its anketa, element and tipElementIzvjestajaAnkete rows.
 */
public class StrukturaIzvjestajaAnketeTable extends DbTable {

    public StrukturaIzvjestajaAnketeTable() {
        setName("strukturaIzvjestajaAnkete");

        // The key column passes the integer 542734 as its type instead of a java.sql.Types
        // constant. Its width 6 matches the six-character pattern "#####0", and every numeric
        // column here pairs a width with a pattern of that length.
        addDbField(new DbField(542734, "sifStrukturaIzvjestajaAnkete", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "donjaMargina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "gornjaMargina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "novaStranica", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "rbrElement", true, 2, "#0", false));
        // sadrzajElementa uses the shorter four-argument DbField constructor, with a width of 0
        // and no pattern argument.
        addDbField(new DbField(Types.LONGVARCHAR, "sadrzajElementa", true, 0));
        addDbField(new DbField(Types.INTEGER, "sifAnketa", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifElement", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifTipElementIzvjestaja", true, 2, "#0", false));

        addPrimKey("sifStrukturaIzvjestajaAnkete");

        ForeignKey fk = new ForeignKey("fkStrukturaIzvjestajaAnketeAnketa", "strukturaIzvjestajaAnkete", "anketa", "anketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        addForKey(fk);

        fk = new ForeignKey("fkStrukturaIzvjestajaAnketeElement", "strukturaIzvjestajaAnkete", "element", "element");
        fk.addKeyPair(new KeyPair("sifElement", "sifElement"));
        addForKey(fk);

        // The column name sifTipElementIzvjestaja is the same on both sides, though the referenced
        // table is tipElementIzvjestajaAnkete.
        fk = new ForeignKey("fkStrukturaIzvjestajaAnketeTipElementIzvjestajaAnkete", "strukturaIzvjestajaAnkete", "tipElementIzvjestajaAnkete", "tipElementIzvjestajaAnkete");
        fk.addKeyPair(new KeyPair("sifTipElementIzvjestaja", "sifTipElementIzvjestaja"));
        addForKey(fk);
    }
}
