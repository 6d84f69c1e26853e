/*
 * Wraps rows of NazZanimanjeTable with optional parents ZanimanjeWrapper and JezikWrapper. The
 * five-argument constructor sets toolkit, connection, child rw and table on RowWrapper. For each
 * parent it calls continueExpand with rec and, if true, builds that parent with this instance as
 * its child and the same rec, then registers it under a foreign key name. Afterward it installs
 * the QBEManager, references and default ordering. Every other constructor delegates to it with a
 * default name and nulls.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazZanimanjeTable;

import java.sql.Connection;

public class NazZanimanjeWrapper extends RowWrapper {

    public SmallintField sifZanimanje;
    public CharField oznJezik;
    public CharField opisZanimanje;
    /**
     * zanimanje and jezik are null when continueExpand refused them, so readers must allow for
     * that.
     */
    public ZanimanjeWrapper zanimanje;
    public JezikWrapper jezik;

    public NazZanimanjeWrapper(String name, RowWrapper rw,
                               DatabaseToolkit databaseToolkit,
                               Connection connection,
                               RowWrapperExpandConstraint rec) {
        super(name);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(rw);
        setTable(new NazZanimanjeTable());
        // ZanimanjeWrapper is given this instance as its child, and the same rec, so further
        // expansion above it is still limited by rec.
        if (continueExpand("zanimanje", rec)) {
            zanimanje = new ZanimanjeWrapper("zanimanje",
                                             this,
                                             databaseToolkit,
                                             connection,
                                             rec);
            addParentWrapper(zanimanje, "fkNazZanimanjeZanimanje");
        }
        if (continueExpand("jezik", rec)) {
            jezik = new JezikWrapper("jezik", this,
                                     databaseToolkit,
                                     connection, rec);
            addParentWrapper(jezik, "fkNazZanimanjeJezik");
        }
        // Ordering matters: the table and any parents are attached before the QBEManager,
        // references and default order are set up.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    public NazZanimanjeWrapper(String name) {
        this(name, null, null, null, null);
    }

    public NazZanimanjeWrapper(RowWrapperExpandConstraint rec) {
        this("nazZanimanje", null, null, null, rec);
    }

    /**
     * new NazZanimanjeWrapper() expands to this("nazZanimanje", null, null, null, null).
     */
    public NazZanimanjeWrapper() {
        this("nazZanimanje", null, null, null, null);
    }

    public NazZanimanjeWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
        this("nazZanimanje", null, databaseToolkit, connection, null);
    }

    public NazZanimanjeWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint rec) {
        this("nazZanimanje", null, databaseToolkit, connection, rec);
    }
}
