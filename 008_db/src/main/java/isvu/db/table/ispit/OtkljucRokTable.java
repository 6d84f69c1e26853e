/*
 * Declares otkljucRok in its constructor: eleven columns, a three-part key, and foreign keys to
 * rok, restInfSustav and _sysuser. otkljucRokIspit refers to these rows by the same three key
 * columns, so changing this key also means changing that link.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table otkljucRok: one row per rbrOtkljucRok, with a foreign key to each of its rok and
 * restInfSustav rows.
 */
public class OtkljucRokTable extends DbTable {

    public OtkljucRokTable() {
        setName("otkljucRok");

        // rbrOtkljucRok is registered first, but the addPrimKey calls below put sifPred and
        // datumRok ahead of it.
        addDbField(new DbField(Types.SMALLINT, "rbrOtkljucRok", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        addDbField(new DbField(Types.DATE, "datumZakljuc", true));
        addDbField(new DbField(Types.CHAR, "razlogOtkljuc", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumOtkljuc", true));
        addDbField(new DbField(Types.CHAR, "imeOsobaOtkljuc", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "loginOtkljuc", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "prezOsobaOtkljuc", true, 150, 0, false));
        // sifRIS passes true as the third argument here. In otkljucRokIspit it is a key column and
        // passes false.
        addDbField(new DbField(Types.INTEGER, "sifRIS", true, 3, "##0", false));

        // A row is identified by sifPred, datumRok and rbrOtkljucRok together. For example,
        // numbers 1 and 2 under the same sifPred and datumRok are two rows.
        addPrimKey("sifPred");
        addPrimKey("datumRok");
        addPrimKey("rbrOtkljucRok");

        // rok is matched on sifPred and datumRok, the first two key columns, so each row here
        // hangs off exactly one rok row.
        ForeignKey fk = new ForeignKey("fkOtkljucRokRok", "otkljucRok", "rok", "rok");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        fk = new ForeignKey("fkOtkljucRokRestInfSustav", "otkljucRok", "restInfSustav", "restInfSustav");
        fk.addKeyPair(new KeyPair("sifRIS", "sifRIS"));
        addForKey(fk);

        // The fourth argument sysUser differs from the referenced name _sysuser. loginOtkljuc is
        // matched to login_name.
        fk = new ForeignKey("fkOtkljucRokSysUser", "otkljucRok", "_sysuser", "sysUser");
        fk.addKeyPair(new KeyPair("loginOtkljuc", "login_name"));
        addForKey(fk);
    }
}
