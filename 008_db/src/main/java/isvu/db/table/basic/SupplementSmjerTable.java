/*
 * Declares supplementSmjer, keyed on sifVU, sifSmjer and oznJezik and holding sixteen text
 * columns. The jezik reference uses oznJezik alone, while the smjer reference needs the sifVU and
 * sifSmjer pair. Everything is set up in the constructor through inherited DbTable calls, so a new
 * instance already carries its complete definition.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table supplementSmjer: one row per sifVU, sifSmjer and oznJezik, with a foreign key to each of its
 * jezik and smjer rows.
 */
public class SupplementSmjerTable extends DbTable {

    public SupplementSmjerTable() {
        setName("supplementSmjer");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        // oznJezik is a two-character key column that passes -1 where most CHAR columns here pass
        // 0, and it is the only column in this table with true as its last argument.
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        // Most descriptive columns are 2000 characters wide; izdajeInstNaziv, jeziciStudija,
        // nacinIzvodjenjaStudija and predvidjenoTrajanjeStudija are limited to 40.
        addDbField(new DbField(Types.CHAR, "izdajeInstNaziv", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "izdajeInstPravniStatusInst", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "izdajeInstPravniStatusStud", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "izvodiInstNaziv", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "izvodiInstPravniStatusInst", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "izvodiInstPravniStatusStud", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "jeziciStudija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinIzvodjenjaStudija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ostaliIzvori", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "potrebnaObrazovnaRazina", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "predvidjenoTrajanjeStudija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "pristupDaljnjemStudiju", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "profesionalniStatus", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "razinaKvalifikacije", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "sustavOcjenjivanja", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "zahtjeviStudija", true, 2000, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkSupplementSmjerJezik", "supplementSmjer", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkSupplementSmjerSmjer", "supplementSmjer", "smjer", "smjer");
        // sifVU is listed before sifSmjer here, the same order used by every smjer reference in
        // this package.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
