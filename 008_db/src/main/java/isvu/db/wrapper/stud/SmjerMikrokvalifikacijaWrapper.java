/*
 * Wraps one row of SmjerMikrokvalifikacijaTable and, when the expand constraint allows, the linked
 * SmjerWrapper. It also adds an unbound akGodina2 field that holds the year after akGodina.
 * akGodina2 is computed in Java by fillUnboundWrapperFields, not by SQL, so it has a value only
 * after that method runs on a loaded row.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.SmjerMikrokvalifikacijaTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class SmjerMikrokvalifikacijaWrapper extends hr.fer.zpm.db.wrapper.RowWrapper
{

    public IntegerField sifVU;
    public SmallintField sifSmjer;
    public SmallintField akGodina;
    public SmallintField akGodina2;
    public CharField unutarStudija;
    /**
     * Null unless continueExpand accepted "smjer" in the main constructor.
     */
    public SmjerWrapper smjer;

    public SmjerMikrokvalifikacijaWrapper(String wrapperName, RowWrapper parent, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expand)
    {
        super(wrapperName);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(parent);
        setTable(new SmjerMikrokvalifikacijaTable());
        // Its value is set only in fillUnboundWrapperFields.
        akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
        addWrapperField(akGodina2);
        if(continueExpand("smjer", expand))
        {
            smjer = new SmjerWrapper("smjer", this, databaseToolkit, connection, expand);
            addParentWrapper(smjer, "fkParamSmjerAkGodSmjer");
        }
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    /**
     * The shorter constructors pass null for whatever they omit and use the name
     * smjerMikrokvalifikacija when none is given.
     */
    public SmjerMikrokvalifikacijaWrapper(String wrapperName)
    {
        this(wrapperName, null, null, null, null);
    }

    public SmjerMikrokvalifikacijaWrapper(RowWrapperExpandConstraint expand)
    {
        this("smjerMikrokvalifikacija", null, null, null, expand);
    }

    public SmjerMikrokvalifikacijaWrapper()
    {
        this("smjerMikrokvalifikacija", null, null, null, null);
    }

    public SmjerMikrokvalifikacijaWrapper(DatabaseToolkit databaseToolkit, Connection connection)
    {
        this("smjerMikrokvalifikacija", null, databaseToolkit, connection, null);
    }

    public SmjerMikrokvalifikacijaWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expand)
    {
        this("smjerMikrokvalifikacija", null, databaseToolkit, connection, expand);
    }

    public void fillUnboundWrapperFields()
        throws SQLException
    {
        // A null akGodina leaves akGodina2 untouched; otherwise a year of 2023 yields 2024.
        if(!akGodina.isNull())
            akGodina2.setValue(akGodina.getIntValue() + 1);
    }
}
