/*
 * Describes zavDokumZahtjev, the request table that the ZavDokumZahtjevSadrzajDokumStavka tables
 * reach by idZahtjev. The constructor adds fifteen columns, makes idZahtjev the sole primary key
 * and registers four foreign keys. The table name string is repeated in every ForeignKey call, so
 * a rename has to change each copy.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zavDokumZahtjev: one row per idZahtjev, with a foreign key to each of its studStudijVU,
 * jezik, verzijaSadrzajVrDokum and statusZavDokumZahtjev rows.
 */
public class ZavDokumZahtjevTable extends DbTable {

    public ZavDokumZahtjevTable() {
        setName("zavDokumZahtjev");

        // idZahtjev gets the literal type code 542734 instead of a java.sql.Types constant like
        // the other columns. The value is passed through exactly as written.
        addDbField(new DbField(542734, "idZahtjev", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.SMALLINT, "idVerzijaSadrzaj", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "GUID", true, 55, 0, false));
        addDbField(new DbField(Types.CHAR, "login_name", true, 32, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifStatus", true, 2, "#0", false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePostavljanje", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeObrada", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "errorTekst", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "emailPrimatelj", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "visePecata", true, 40, 0, false));

        addPrimKey("idZahtjev");

        // Three key pairs, in the order JMBAG, sifVU, paralelniStudij, tie a request to one
        // studStudijVU row. The zavrsetakStudij tables use the same triple.
        ForeignKey fk = new ForeignKey("fkZavDokumZahtjevStudStudijVU", "zavDokumZahtjev", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkZavDokumZahtjevJezik", "zavDokumZahtjev", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        // Only idVerzijaSadrzaj is paired here, and sifVrDokum gets no key of its own in this
        // table.
        fk = new ForeignKey("fkZavDokumZahtjevVerzijaSadrzajVrDokum", "zavDokumZahtjev", "verzijaSadrzajVrDokum", "verzijaSadrzajVrDokum");
        fk.addKeyPair(new KeyPair("idVerzijaSadrzaj", "idVerzijaSadrzaj"));
        addForKey(fk);

        // Each ForeignKey is passed to addForKey before fk is pointed at the next one. Reassigning
        // fk earlier would leave the previous key unregistered.
        fk = new ForeignKey("fkZavDokumZahtjevStatusZavDokumZahtjev", "zavDokumZahtjev", "statusZavDokumZahtjev", "statusZavDokumZahtjev");
        fk.addKeyPair(new KeyPair("sifStatus", "sifStatus"));
        addForKey(fk);
    }
}
