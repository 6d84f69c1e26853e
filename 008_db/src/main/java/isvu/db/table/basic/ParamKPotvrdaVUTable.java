/*
 * Describes paramKPotvrdaVU, which uses the single-column key sifParamKPotvrdaVU and the same
 * smjer, orgJed and jezik foreign keys as paramEPotvrdaVU. It adds signature columns: two sets of
 * datotekaSaPotpisom, imePotpisnika and naslovPotpisnika, plus ispisPotpisnika, potpisUvijekNaDno
 * and prefiksBrojPotvrde.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramKPotvrdaVU: one row per sifParamKPotvrdaVU, with a foreign key to each of its smjer,
 * orgJed and jezik rows.
 */
public class ParamKPotvrdaVUTable extends DbTable {

    public ParamKPotvrdaVUTable() {
        setName("paramKPotvrdaVU");

        // The key column's type code is the same literal number as in paramEPotvrdaVU, and it is
        // the only column whose third argument is false.
        addDbField(new DbField(542734, "sifParamKPotvrdaVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznPds", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "datotekaSaLogom", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "datotekaSaPotpisom", true, 40, 0, false));
        // The second-signatory columns mirror the first ones in size: 40 for datotekaSaPotpisom2
        // and 150 for imePotpisnika2 and naslovPotpisnika2.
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
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "potpisUvijekNaDno", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prefiksBrojPotvrde", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "tezinskiProsjekOcjena", true, 1, 1, false));

        addPrimKey("sifParamKPotvrdaVU");

        // The smjer key pairs sifVU before sifSmjer, both under the same names in smjer, so the
        // two are matched as one two-column value.
        ForeignKey fk = new ForeignKey("fkParamKPotvrdaVUSmjer", "paramKPotvrdaVU", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // orgJed has no sifVU column of its own, so sifVU is also paired with orgJed.sifOrgJed.
        fk = new ForeignKey("fkParamKPotvrdaVUOrgJed", "paramKPotvrdaVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkParamKPotvrdaVUJezik", "paramKPotvrdaVU", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
