/*
 * Describes userGrupaTemp through DbTable: two columns forming the primary key, each with its own
 * foreign key.
 */
package isvu.db.table.admin;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table userGrupaTemp: one row per login_name and sifGrupa.
 */
public class UserGrupaTempTable extends DbTable {

    public UserGrupaTempTable() {
        setName("userGrupaTemp");

        addDbField(new DbField(Types.CHAR, "login_name", false, 32, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifGrupa", false, 3, "##0", false));

        // The pair is the whole key, so a login_name can hold several groups but each group only
        // once.
        addPrimKey("login_name");
        addPrimKey("sifGrupa");

        // sifGrupa references _grupa and login_name references _sysuser, each through a single key
        // pair.
        ForeignKey fk = new ForeignKey("fkUserGrupaTemp_grupa", "userGrupaTemp", "_grupa", "_grupa");
        fk.addKeyPair(new KeyPair("sifGrupa", "sifGrupa"));
        addForKey(fk);

        fk = new ForeignKey("fkUserGrupaTemp_sysuser", "userGrupaTemp", "_sysuser", "_sysuser");
        fk.addKeyPair(new KeyPair("login_name", "login_name"));
        addForKey(fk);
    }
}
