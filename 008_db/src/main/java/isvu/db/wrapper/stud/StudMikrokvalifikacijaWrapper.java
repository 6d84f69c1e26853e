/*
 * Wraps one row of StudMikrokvalifikacijaTable with its columns. When the expand constraint
 * allows, it also wraps the related StudStudijVUWrapper, registered under fkStudMikroStudStudijVU.
 * The class adds no computed fields and overrides no methods, so reading and writing rely entirely
 * on the inherited RowWrapper behavior.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudMikrokvalifikacijaTable;

import java.sql.Connection;

public class StudMikrokvalifikacijaWrapper extends hr.fer.zpm.db.wrapper.RowWrapper
{

    public CharField JMBAG;
    public IntegerField sifVU;
    public CharField paralelniStudij;
    public SmallintField sifSmjer;
    public SmallintField akGodina;
    public CharField nacinPolaganja;
    public DateField datumPolozena;
    public DateField datumPriznata;
    public CharField komentar;
    /**
     * Null unless continueExpand accepted "studStudijVU" in the main constructor.
     */
    public StudStudijVUWrapper studStudijVU;

    public StudMikrokvalifikacijaWrapper(String wrapperName, RowWrapper parent, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expand)
    {
        super(wrapperName);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(parent);
        setTable(new StudMikrokvalifikacijaTable());
        if(continueExpand("studStudijVU", expand))
        {
            // This wrapper becomes the parent of the new StudStudijVUWrapper, which receives the
            // same toolkit, connection and expand constraint.
            studStudijVU = new StudStudijVUWrapper("studStudijVU", this, databaseToolkit, connection, expand);
            addParentWrapper(studStudijVU, "fkStudMikroStudStudijVU");
        }
        // Created only after the optional parent wrapper is registered, with setReferences and
        // setDefaultOrderBy following it.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    /**
     * The shorter constructors use the name studMikrokvalifikacija when none is given and pass
     * null for parent and for anything else they omit.
     */
    public StudMikrokvalifikacijaWrapper(String wrapperName)
    {
        this(wrapperName, null, null, null, null);
    }

    public StudMikrokvalifikacijaWrapper(RowWrapperExpandConstraint expand)
    {
        this("studMikrokvalifikacija", null, null, null, expand);
    }

    public StudMikrokvalifikacijaWrapper()
    {
        this("studMikrokvalifikacija", null, null, null, null);
    }

    public StudMikrokvalifikacijaWrapper(DatabaseToolkit databaseToolkit, Connection connection)
    {
        this("studMikrokvalifikacija", null, databaseToolkit, connection, null);
    }

    public StudMikrokvalifikacijaWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expand)
    {
        this("studMikrokvalifikacija", null, databaseToolkit, connection, expand);
    }
}
