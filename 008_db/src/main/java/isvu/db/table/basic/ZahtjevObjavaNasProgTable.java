/*
 * Declares the zahtjevObjavaNasProg table: one row per INTEGER sifZahtjevONP. Each row carries
 * akGodina, two login_name columns, several prikaz CHAR columns, codes for language, sifVU and
 * sifStudijiZaObjavu, a status and two timestamps. Only oznJezik and sifVU are tied to other
 * tables.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zahtjevObjavaNasProg: one row per sifZahtjevONP, with a foreign key to each of its jezik and
 * orgJed rows.
 */
public class ZahtjevObjavaNasProgTable extends DbTable {

    public ZahtjevObjavaNasProgTable() {
        setName("zahtjevObjavaNasProg");

        addDbField(new DbField(Types.INTEGER, "sifZahtjevONP", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        // login_name and login_namePonistio are declared identically, and neither has a foreign
        // key here.
        addDbField(new DbField(Types.CHAR, "login_name", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "login_namePonistio", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "objavaIliBrisanje", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "prikazIzbornihNePredajuSe", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "prikazIzvodjaca", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "prikazPredmeta", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "prikazVrstaNastave", true, 1, 1, false));
        // sifStudijiZaObjavu is declared like sifVU but has no foreign key in this table.
        addDbField(new DbField(Types.INTEGER, "sifStudijiZaObjavu", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "statusZahtjevONP", true, 1, 1, false));
        // The two TIMESTAMP columns pass null where the other columns pass a number.
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePonistenja", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePostavljanja", true, null, 0, 5));

        addPrimKey("sifZahtjevONP");

        ForeignKey fk = new ForeignKey("fkZahtjevObjavaNasProgJezik", "zahtjevObjavaNasProg", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        // The key pair maps this table's sifVU onto orgJed's sifOrgJed, so sifVU values refer to
        // orgJed codes.
        fk = new ForeignKey("fkZahtjevObjavaNasProgOrgJed", "zahtjevObjavaNasProg", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
