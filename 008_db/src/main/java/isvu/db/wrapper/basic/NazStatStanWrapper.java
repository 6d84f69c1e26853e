/*
 * Wraps rows of NazStatStanTable and, optionally, the StatStanWrapper and JezikWrapper rows they
 * point to. The five-argument constructor does all the wiring. It hands the toolkit, connection
 * and child wrapper rw to RowWrapper and sets the table. It then asks continueExpand, with rec,
 * whether to build each parent, giving that parent this instance as its child and the same rec.
 * QBEManager, setReferences and setDefaultOrderBy come last, and every other constructor delegates
 * here with null for what it lacks.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazStatStanTable;

import java.sql.Connection;

public class NazStatStanWrapper extends RowWrapper {

    public SmallintField sifStatStan;
    public CharField oznJezik;
    public CharField opisStatStan;
    /**
     * statStan and jezik stay null whenever continueExpand returned false for their name, so code
     * that reads them must check first.
     */
    public StatStanWrapper statStan;
    public JezikWrapper jezik;

    public NazStatStanWrapper(String name, RowWrapper rw,
                              DatabaseToolkit databaseToolkit,
                              Connection connection,
                              RowWrapperExpandConstraint rec) {
        super(name);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        // rw is null from every shorter constructor in this class, so those instances are built
        // without a child wrapper.
        setChildWrapper(rw);
        setTable(new NazStatStanTable());
        if (continueExpand("statStan", rec)) {
            statStan = new StatStanWrapper("statStan",
                                           this,
                                           databaseToolkit,
                                           connection,
                                           rec);
            addParentWrapper(statStan, "fkNazStatStanStatStan");
        }
        if (continueExpand("jezik", rec)) {
            jezik = new JezikWrapper("jezik", this,
                                     databaseToolkit,
                                     connection, rec);
            addParentWrapper(jezik, "fkNazStatStanJezik");
        }
        // These three calls come only after the table and any parents are attached, so the
        // QBEManager is built over the finished wrapper; moving them above the expansion would run
        // them before the parents exist.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    public NazStatStanWrapper(String name) {
        this(name, null, null, null, null);
    }

    public NazStatStanWrapper(RowWrapperExpandConstraint rec) {
        this("nazStatStan", null, null, null, rec);
    }

    public NazStatStanWrapper() {
        this("nazStatStan", null, null, null, null);
    }

    public NazStatStanWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
        this("nazStatStan", null, databaseToolkit, connection, null);
    }

    public NazStatStanWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint rec) {
        this("nazStatStan", null, databaseToolkit, connection, rec);
    }
}
