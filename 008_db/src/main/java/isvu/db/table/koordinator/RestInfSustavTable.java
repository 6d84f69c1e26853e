/*
 * Describes restInfSustav with separate statement names. Select uses restInfSustav, while insert,
 * update and delete all go through uRestInfSustav, and the admin name is _restInfSustav. Fifteen
 * columns are registered in order, the table is keyed on sifRIS alone, and one foreign key links
 * sifVlasnikRIS to orgjed.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class RestInfSustavTable extends DbTable {

    public RestInfSustavTable() {
        setName("restInfSustav");
        setSelectName("restInfSustav");
        setInsertName("uRestInfSustav");
        setUpdateName("uRestInfSustav");
        setDeleteName("uRestInfSustav");
        setAdminName("_restInfSustav");

        // The first argument is the literal 542734 rather than a java.sql.Types constant, unlike
        // every other column of this table.
        addDbField(new DbField(542734, "sifRIS", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazivRIS", false, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "tipRIS", false, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "kraticaRIS", false, 15, 0, false));
        addDbField(new DbField(Types.CHAR, "kratkiOpisRIS", false, 120, 0, false));
        addDbField(new DbField(Types.CHAR, "dugiOpisRIS", false, 1000, 0, false));
        addDbField(new DbField(Types.CHAR, "infoURLRIS", true, 70, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVlasnikRIS", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "loginRIS", true, 32, -1, false));
        addDbField(new DbField(Types.CHAR, "rasponiIP", true, 64, -1, false));
        addDbField(new DbField(Types.CHAR, "emailKontakt", true, 100, 0, false));
        addDbField(new DbField(Types.CHAR, "telKontakt", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "omogucenOdVlasnika", false, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "omogucenOdCP", false, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "objavljen", false, 1, 1, false));

        addPrimKey("sifRIS");

        // The single pair maps the local sifVlasnikRIS onto sifOrgJed in orgjed, so the column
        // names differ on the two sides.
        ForeignKey pk = new ForeignKey("fkRestInfSustavOrgjed", "restInfSustav", "orgjed", "orgjed");
        pk.addKeyPair(new KeyPair("sifVlasnikRIS", "sifOrgJed"));
        this.addForKey(pk);
    }
}
