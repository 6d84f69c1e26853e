/*
 * Defines the zabranaIzlPredGlava table in its constructor: six SMALLINT and INTEGER key columns,
 * one text column, opisRbrSemestar, and a foreign key to kompIzvPred.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zabranaIzlPredGlava: one row per rbrElUAkGod, sifPred, rbrIzvedba, akGodina,
 * rbrKompIzvPred and sifVU, with a foreign key to each of its kompIzvPred rows.
 */
public class ZabranaIzlPredGlavaTable extends DbTable {

    public ZabranaIzlPredGlavaTable() {
        setName("zabranaIzlPredGlava");

        // The widths follow the patterns. rbrElUAkGod and akGodina use 4 with "###0", rbrIzvedba
        // and rbrKompIzvPred use 2 with "#0", and sifPred and sifVU use 6 with "#####0".
        addDbField(new DbField(Types.SMALLINT, "rbrElUAkGod", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "opisRbrSemestar", true, 255, 0, false));

        addPrimKey("rbrElUAkGod");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("akGodina");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifVU");

        // The link uses only sifPred, rbrIzvedba and rbrKompIzvPred, so rows that differ only in
        // rbrElUAkGod, akGodina or sifVU can all point to one kompIzvPred row. zabranaIzlPred in
        // turn links here on all six key columns.
        ForeignKey fk = new ForeignKey("fkZabranaIzlPredGlavaKompIzvPred", "zabranaIzlPredGlava", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);
    }
}
