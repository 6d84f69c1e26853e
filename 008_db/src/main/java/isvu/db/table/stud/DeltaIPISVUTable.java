/*
 * Registers the deltaIPISVU table with the DbTable base: twenty-five columns, a six-column primary
 * key and two foreign keys. The six key columns pass false as the third DbField argument and the
 * rest pass true. The two TIMESTAMP columns use a DbField constructor that takes a null pattern
 * and the numbers 0 and 5, while DATE columns give only type, name and flag.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table deltaIPISVU: one row per JMBAG, sifVU, sifDelta, sifTran, akGodina and sifOrgJed, with a
 * foreign key to each of its orgJed, studVU rows.
 */
public class DeltaIPISVUTable extends DbTable {

    public DeltaIPISVUTable() {
        setName("deltaIPISVU");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifDelta", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifTran", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeDelta", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "vrstaProm", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "operType", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "noviJMBAG", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "imeStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "prezStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "JMBG", true, 13, 0, false));
        addDbField(new DbField(Types.CHAR, "pozivNaBroj", true, 50, 0, false));
        // iznos is the only DECIMAL column here; its pattern ######0.00 has two decimal places,
        // matching the second size number 2.
        addDbField(new DbField(Types.DECIMAL, "iznos", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.DATE, "datumDospijece", true));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisTemeljFin", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "nazCentarVU", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "opisIndUpis", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "nazSmjer", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinIzvedbe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazRazStudij", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "opis", true, 30, 0, true));
        addDbField(new DbField(Types.TIMESTAMP, "tStamp", true, null, 0, 5));

        // A row is identified by all six columns together, so the same JMBAG may appear in many
        // rows with different sifDelta, sifTran, akGodina or sifOrgJed values.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifDelta");
        addPrimKey("sifTran");
        addPrimKey("akGodina");
        addPrimKey("sifOrgJed");

        ForeignKey fk = new ForeignKey("fkDeltaIPISVUOrgJed", "deltaIPISVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        // Both pairs of this key are primary-key columns here, so the first two columns of every
        // key of this table name a JMBAG and sifVU pair in studVU.
        fk = new ForeignKey("fkDeltaIPISVUStudVU", "deltaIPISVU", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
