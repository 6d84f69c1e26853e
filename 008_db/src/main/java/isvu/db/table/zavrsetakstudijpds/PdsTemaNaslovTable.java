/*
 * Declares pdsTemaNaslov, which holds a title, a print title and an abstract for each theme per
 * oznJezik, so one theme can have one row per language. oznJezik is in the key and references
 * jezik. oznJezikRad is a separate non-key column used only to reach pdsTema.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pdsTemaNaslov: one row per JMBAG, sifPDSTema, sifVU and oznJezik, with a foreign key to
 * each of its jezik and pdsTema rows.
 */
public class PdsTemaNaslovTable extends DbTable {

    public PdsTemaNaslovTable() {
        setName("pdsTemaNaslov");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // oznJezik is the language of this row's text and is part of the key.
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "naslovTema", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "naslovTemaZaIspis", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "sazetakTema", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "oznJezikRad", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));

        // Only three of pdsTema's five key columns are in this key, together with oznJezik.
        addPrimKey("JMBAG");
        addPrimKey("sifPDSTema");
        addPrimKey("sifVU");
        addPrimKey("oznJezik");

        // oznJezik is matched to jezik by the same name.
        ForeignKey fk = new ForeignKey("fkPdsTemaNaslovJezik", "pdsTemaNaslov", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        // This matches pdsTema's full five-column key. oznJezikRad and paralelniStudij come from
        // non-key columns of this table.
        fk = new ForeignKey("fkPdsTemaNaslovPdsTema", "pdsTemaNaslov", "pdsTema", "pdsTema");
        fk.addKeyPair(new KeyPair("sifPDSTema", "sifPDSTema"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("oznJezikRad", "oznJezikRad"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
