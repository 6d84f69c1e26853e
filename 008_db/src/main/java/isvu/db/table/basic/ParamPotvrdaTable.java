/*
 * Describes paramPotvrda, which has the same output and signature columns as paramKPotvrdaVU.
 * Instead of a surrogate key it is keyed by oznJezik and sifVU together. It has no oznPds or
 * sifSmjer columns, and so no smjer foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramPotvrda: one row per oznJezik and sifVU, with a foreign key to each of its orgJed and
 * jezik rows.
 */
public class ParamPotvrdaTable extends DbTable {

    public ParamPotvrdaTable() {
        setName("paramPotvrda");

        // The two key columns come first and are the only ones with false as the third argument.
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "datotekaSaLogom", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "datotekaSaPotpisom", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "datotekaSaPotpisom2", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "imePotpisnika", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "imePotpisnika2", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisECTSbodova", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "ispisNastGodina", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisNazMjestoUzNazVU", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisPotpisnika", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisSteceniNaziv", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "logoHeight", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "naslovPotpisnika", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "naslovPotpisnika2", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "potpisUvijekNaDno", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prefiksBrojPotvrde", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "tezinskiProsjekOcjena", true, 1, 1, false));

        // With this key, a second row for the same sifVU and oznJezik is a duplicate, while a
        // different oznJezik gives a separate row.
        addPrimKey("oznJezik");
        addPrimKey("sifVU");

        // sifVU is both part of the primary key and the foreign key to orgJed, where it is paired
        // with orgJed.sifOrgJed.
        ForeignKey fk = new ForeignKey("fkParamPotvrdaOrgJed", "paramPotvrda", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // jezik is referenced through oznJezik, the other key column, so both halves of the key
        // are checked against other tables.
        fk = new ForeignKey("fkParamPotvrdaJezik", "paramPotvrda", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
