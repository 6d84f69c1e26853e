package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table supplementSmjerVerzijaML: one row per sifVU, sifSmjer, rbrVerzija and oznJezik, with a
 * foreign key to each of its jezik and supplementSmjerVerzija rows.
 */
public class SupplementSmjerVerzijaMLTable extends DbTable {

    public SupplementSmjerVerzijaMLTable() {
        setName("supplementSmjerVerzijaML");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVerzija", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "izvodiInstNaziv", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "izvodiInstPravniStatusInst", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "izdajeInstPravniStatusInst", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "izdajeInstPravniStatusStud", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "izdajeInstNaziv", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "izvodiInstPravniStatusStud", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinIzvodjenjaStudija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ostaliIzvori", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "potrebnaObrazovnaRazina", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "predvidjenoTrajanjeStudija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "razinaKvalifikacije", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "sustavOcjenjivanja", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "jeziciStudija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "pristupDaljnjemStudiju", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "profesionalniStatus", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "zahtjeviStudija", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "ostaleInfo", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "pristupReguliranojProfesiji", true, 2000, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("rbrVerzija");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkSupplementSmjerVerzijaMLJezik", "supplementSmjerVerzijaML", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkSupplementSmjerVerzijaMLSupplementSmjerVerzija", "supplementSmjerVerzijaML", "supplementSmjerVerzija", "supplementSmjerVerzija");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("rbrVerzija", "rbrVerzija"));
        addForKey(fk);
    }
}
