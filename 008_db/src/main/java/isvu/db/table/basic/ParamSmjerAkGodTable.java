/*
 * Builds the DbTable description of paramSmjerAkGod entirely in its constructor. The constructor
 * sets the table name, registers each column with its SQL type, declares a three-column primary
 * key, and adds one composite foreign key. Nothing is computed at run time, and every instance
 * carries the same definition. The key and foreign-key calls refer to columns by the exact strings
 * used in addDbField, so a renamed column must be renamed in every call.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramSmjerAkGod: one row per akGodina, sifVU and sifSmjer, with a foreign key to each of
 * its smjer rows.
 */
public class ParamSmjerAkGodTable extends DbTable {

    public ParamSmjerAkGodTable() {
        setName("paramSmjerAkGod");

        // The three key columns pass false as the third argument, while every other column of this
        // table passes true. Numeric columns pair a width with a format pattern of that many
        // characters; for example, akGodina has width 4 and pattern ###0.
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "dozvPromUpPredStudomat", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "ekvivPredUDozvBrUpPred", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "mozeUpisStudijSRazred", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "nepolPredIstiSemUKvoti", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "obvUpisNepolPred", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "upPredPrijeNizISem", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "upisGodinaBrucos", true, 1, 1, false));
        addDbField(new DbField(Types.DATE, "datumRokDo", true));
        addDbField(new DbField(Types.DATE, "datumRokOd", true));
        addDbField(new DbField(Types.SMALLINT, "dozvBrIzlazUAkGodina", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "dozvRasponSemUppred", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "genOslobPismeni", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brojAkGodinaMinECTS", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "dozvBrUpPredZahtDoAkGodina", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "dozvBrUppred", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "minECTSOsvojeno", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "dozvBrIzlazIzmedjuUpPred", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "obavioSveNePlacaBrucosStudomat", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "obavioSveUplataBrucos", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "mikrokvalifikacija", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "oznZakljucan", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "unutarStudija", true, 40, 0, false));

        addPrimKey("akGodina");
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");

        // The foreign key covers only sifVU and sifSmjer, not akGodina, so many rows of this
        // table, one per akGodina, can point at the same smjer row.
        ForeignKey fk = new ForeignKey("fkParamSmjerAkGodSmjer", "paramSmjerAkGod", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
