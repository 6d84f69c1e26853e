/*
 * Describes izdanaPotvrdaAkGodina: eight columns, a six-column primary key, and one foreign key to
 * izdanaPotvrda. That key uses eight pairs: all six key columns plus oznJezik and paralelniStudij,
 * two columns that pass true and sit outside the primary key.
 */
package isvu.db.table.stud.potvrda;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izdanaPotvrdaAkGodina: one row per JMBAG, sifVU, rbrPotvrda, akGodina, sifPotvrda and
 * sifSvrhaPotvrde, with a foreign key to each of its izdanaPotvrda rows.
 */
public class IzdanaPotvrdaAkGodinaTable extends DbTable {

    public IzdanaPotvrdaAkGodinaTable() {
        setName("izdanaPotvrdaAkGodina");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // rbrPotvrda is a CHAR key column with length 2000, far wider than the other key columns.
        addDbField(new DbField(Types.CHAR, "rbrPotvrda", false, 2000, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifSvrhaPotvrde", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("rbrPotvrda");
        addPrimKey("akGodina");
        addPrimKey("sifPotvrda");
        addPrimKey("sifSvrhaPotvrde");

        // Pairs are listed alphabetically by column name, not in the order the key columns were
        // added. Every name is the same on both sides.
        ForeignKey fk = new ForeignKey("fkIzdanaPotvrdaAkGodinaIzdanaPotvrda", "izdanaPotvrdaAkGodina", "izdanaPotvrda", "izdanaPotvrda");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("rbrPotvrda", "rbrPotvrda"));
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        fk.addKeyPair(new KeyPair("sifSvrhaPotvrde", "sifSvrhaPotvrde"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
