/*
 * Declares the verzijaSadrzajVrDokumStavka table. It has nine columns, a composite primary key of
 * idVerzijaSadrzaj and sifStavka, and three foreign keys that all use idVerzijaSadrzaj. One of
 * those keys also pairs sifStavkaRoditelj with sifStavka, so a row names a parent row that has the
 * same idVerzijaSadrzaj. The table that key targets is verzijaSadrzajVrDokumStavkaTerminal, whose
 * primary key has the same two columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table verzijaSadrzajVrDokumStavka: one row per idVerzijaSadrzaj and sifStavka, with a foreign
 * key to each of its verzijaSadrzajVrDokum, verzijaSadrzajVrDokumStavka and
 * verzijaSadrzajVrDokumStavkaGlava rows.
 */
public class VerzijaSadrzajVrDokumStavkaTable extends DbTable {

    public VerzijaSadrzajVrDokumStavkaTable() {
        setName("verzijaSadrzajVrDokumStavka");

        addDbField(new DbField(Types.SMALLINT, "idVerzijaSadrzaj", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifStavka", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazStavka", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "obavezna", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "kardinalnost", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "slatiUISeVO", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifStavkaRoditelj", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nazVeza", true, 150, 0, false));

        // The two addPrimKey calls form one key together, so a sifStavka value may repeat under
        // different idVerzijaSadrzaj values. For example, (1, 5) and (2, 5) can both exist.
        addPrimKey("idVerzijaSadrzaj");
        addPrimKey("sifStavka");

        ForeignKey fk = new ForeignKey("fkVerzijaSadrzajVrDokumStavkaVerzijaSadrzajVrDokum", "verzijaSadrzajVrDokumStavka", "verzijaSadrzajVrDokum", "verzijaSadrzajVrDokum");
        fk.addKeyPair(new KeyPair("idVerzijaSadrzaj", "idVerzijaSadrzaj"));
        addForKey(fk);

        // The two key pairs make one composite reference. A row with idVerzijaSadrzaj 1 and
        // sifStavkaRoditelj 5 must match the target row with idVerzijaSadrzaj 1 and sifStavka 5.
        fk = new ForeignKey("fkVerzijaSadrzajVrDokumStavkaVerzijaSadrzajVrDokumStavka", "verzijaSadrzajVrDokumStavka", "verzijaSadrzajVrDokumStavkaTerminal", "verzijaSadrzajVrDokumStavka");
        fk.addKeyPair(new KeyPair("idVerzijaSadrzaj", "idVerzijaSadrzaj"));
        fk.addKeyPair(new KeyPair("sifStavkaRoditelj", "sifStavka"));
        addForKey(fk);

        // All three foreign keys are reached from the same idVerzijaSadrzaj value, so that one
        // column ties a row to three tables.
        fk = new ForeignKey("fkVerzijaSadrzajVrDokumStavkaGlava", "verzijaSadrzajVrDokumStavka", "verzijaSadrzajVrDokumStavkaGlava", "verzijaSadrzajVrDokumStavkaGlava");
        fk.addKeyPair(new KeyPair("idVerzijaSadrzaj", "idVerzijaSadrzaj"));
        addForKey(fk);
    }
}
