/*
 * Describes the zavDokumZahtjevSadrzajDokumStavka table to the DbTable framework. The constructor
 * sets the name, adds seven columns in order, marks a three-column primary key and registers three
 * foreign keys. There is no other state or method, so the whole description exists once
 * construction returns. The three Roditelj columns repeat the key's shape, so a row can name a
 * parent row through them.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zavDokumZahtjevSadrzajDokumStavka: one row per idZahtjev, sifStavka and redniBroj, with a
 * foreign key to each of its zavDokumZahtjev, verzijaSadrzajVrDokumStavka and
 * zavDokumZahtjevSadrzajDokumStavka rows.
 */
public class ZavDokumZahtjevSadrzajDokumStavkaTable extends DbTable {

    public ZavDokumZahtjevSadrzajDokumStavkaTable() {
        setName("zavDokumZahtjevSadrzajDokumStavka");

        // idZahtjev is declared here with length 2 and pattern "#0".
        // zavDokumZahtjevSadrzajDokumStavkaTerminal declares the same column with 6 and "#####0",
        // so check the other table when changing either.
        addDbField(new DbField(Types.INTEGER, "idZahtjev", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifStavka", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "redniBroj", false, 4, "###0", false));
        addDbField(new DbField(Types.VARCHAR, "vrijednost", true, 5000, 0, false));
        addDbField(new DbField(Types.INTEGER, "idZahtjevRoditelj", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifStavkaRoditelj", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "redniBrojRoditelj", true, 4, "###0", false));

        addPrimKey("idZahtjev");
        addPrimKey("sifStavka");
        addPrimKey("redniBroj");

        ForeignKey fk = new ForeignKey("fkZavDokumZahtjevSadrzajDokumStavkaZavDokumZahtjev", "zavDokumZahtjevSadrzajDokumStavka", "zavDokumZahtjev", "zavDokumZahtjev");
        fk.addKeyPair(new KeyPair("idZahtjev", "idZahtjev"));
        addForKey(fk);

        fk = new ForeignKey("fkZavDokumZahtjevSadrzajDokumStavkaVerzijaSadrzajVrDokumStavka", "zavDokumZahtjevSadrzajDokumStavka", "verzijaSadrzajVrDokumStavka", "verzijaSadrzajVrDokumStavka");
        fk.addKeyPair(new KeyPair("sifStavka", "sifStavka"));
        addForKey(fk);

        // The referenced table is zavDokumZahtjevSadrzajDokumStavkaTerminal, while the last
        // argument names this table. The three pairs follow the primary key order idZahtjev,
        // sifStavka, redniBroj, so each Roditelj column lines up with its key column.
        fk = new ForeignKey("fkZavDokumZahtjevSadrzajDokumStavkaZavDokumZahtjevSadrzajDokumStavka", "zavDokumZahtjevSadrzajDokumStavka", "zavDokumZahtjevSadrzajDokumStavkaTerminal", "zavDokumZahtjevSadrzajDokumStavka");
        fk.addKeyPair(new KeyPair("idZahtjevRoditelj", "idZahtjev"));
        fk.addKeyPair(new KeyPair("sifStavkaRoditelj", "sifStavka"));
        fk.addKeyPair(new KeyPair("redniBrojRoditelj", "redniBroj"));
        addForKey(fk);
    }
}
