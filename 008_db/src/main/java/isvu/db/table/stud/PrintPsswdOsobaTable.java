/*
 * Builds the model of printPsswdOsoba: the constructor names the table, adds ten columns, makes a
 * three-column primary key, then attaches five single-column foreign keys. Each key is created,
 * given its column pair and handed to addForKey before the shared variable fk is reassigned, so
 * those three steps must stay in that order for every key.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table printPsswdOsoba: one row per sifIzmjenaUstanova, sifMatUstanova and oznOsoba,
 * with a foreign key to each of its akStup, osobaIzmjena, osobaMatOrgJed, zvanje and strucniNaziv
 * rows.
 */
public class PrintPsswdOsobaTable extends DbTable {

    public PrintPsswdOsobaTable() {
        setName("printPsswdOsoba");

        addDbField(new DbField(Types.INTEGER, "sifIzmjenaUstanova", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifMatUstanova", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifAkStup", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "imeOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "prezOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "psswdStatus", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifOsobaMatOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifZvanje", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 6, "#####0", false));

        addPrimKey("sifIzmjenaUstanova");
        addPrimKey("sifMatUstanova");
        addPrimKey("oznOsoba");

        // The fourth argument is a role name that also appears in the key name; here it equals the
        // referenced table.
        ForeignKey fk = new ForeignKey("fkPrintPsswdOsobaAkStup", "printPsswdOsoba", "akStup", "akStup");
        fk.addKeyPair(new KeyPair("sifAkStup", "sifAkStup"));
        addForKey(fk);

        // oznOsoba is both part of the primary key and the link to osoba, under the role
        // osobaIzmjena rather than the plain table name.
        fk = new ForeignKey("fkPrintPsswdOsobaOsobaIzmjena", "printPsswdOsoba", "osoba", "osobaIzmjena");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // The local column sifOsobaMatOrgJed maps to orgJed's sifOrgJed; because the names differ,
        // the KeyPair lists the local name first and the referenced one second.
        fk = new ForeignKey("fkPrintPsswdOsobaOsobaMatOrgJed", "printPsswdOsoba", "orgJed", "osobaMatOrgJed");
        fk.addKeyPair(new KeyPair("sifOsobaMatOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPrintPsswdOsobaZvanje", "printPsswdOsoba", "zvanje", "zvanje");
        fk.addKeyPair(new KeyPair("sifZvanje", "sifZvanje"));
        addForKey(fk);

        fk = new ForeignKey("fkPrintPsswdOsobaStrucniNaziv", "printPsswdOsoba", "strucniNaziv", "strucniNaziv");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);
    }
}
