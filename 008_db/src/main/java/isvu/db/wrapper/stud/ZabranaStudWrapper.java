/*
 * Wraps one row of student prohibition data, including prohibitions limited to the studomat. The
 * main constructor binds the toolkit and connection, sets the table, picks its names from the
 * static dbModel, and may attach the parent wrappers for the student, the parallel study and the
 * studomat reason. It then adds the computed zabranaIstekla field, calls setReferences and sets
 * the default ordering. The other constructors only fill in defaults and delegate to the main one.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.stud.ZabranaStudTable;
import isvu.db.wrapper.DirectPermissions;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Class defined for reading student prohibition 
 * and studomat information prohibition.
 * 
 * @see hr.fer.zpm.db.table.DbTable
 * @see hr.fer.zpm.db.wrapper.RowWrapper
 * @see isvu.db.wrapper.DirectPermissions
 */
public class ZabranaStudWrapper extends RowWrapper implements DirectPermissions {

	public IntegerField sifZabranaStud;
	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public SmallintField sifAkcijaZabrana;
	public DateField datumZabranaOd;
	public DateField datumZabranaDo;
	public SmallintField sifRazlogZabranaStudomat;
	public CharField opisRazlogZabranaStudomat;
	public CharField komentarZabranaStud;
	public CharField samoStudomat;
	public TimestampField vrijemePromjenaPeriod;
	public CharField zabranaIstekla;
	public StudVUWrapper studVU;
	public isvu.db.wrapper.basic.StudStudijVUWrapper studStudijVU;
	public RazlogZabranaStudomatWrapper razlogZabranaStudomat;

	/**
	 * Shared by every instance. setTableNames reads it, and only "pds" and "studentska" change the
	 * table names.
	 */
	protected static String dbModel = "studentska";

	public ZabranaStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) { 

		super(name); 
		setDatabaseToolkitAndConnection(toolkit, connection);
        setChildWrapper(childWrapper);

		// setTableNames runs after setTable so that the names it picks apply to the table just
		// set.
		DbTable table = new ZabranaStudTable(); 
		setTable(table); 
		setTableNames();

		// A parent wrapper is built only when continueExpand allows its name under the given
		// constraint. Otherwise its field stays null, so callers must check before using it.
		if(continueExpand("studVU", expandConstraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, expandConstraint);
			addParentWrapper(studVU, "fkZabranaStudStudVU"); 
		}

		if(continueExpand("studStudijVU", expandConstraint)) {
            studStudijVU = new isvu.db.wrapper.basic.StudStudijVUWrapper("studStudijVU", this, toolkit, connection, expandConstraint);
			addParentWrapper(studStudijVU, "fkZabranaStudStudStudijVU"); 
		}

		if(continueExpand("razlogZabranaStudomat", expandConstraint)) {
            razlogZabranaStudomat = new RazlogZabranaStudomatWrapper("razlogZabranaStudomat", this, toolkit, connection, expandConstraint);
			addParentWrapper(razlogZabranaStudomat, "fkZabranaStudRazlogZabranaStudomat"); 
		}

        setQBEManager(new QBEManager(this)); 

        // Computed in SQL rather than read from a column. It yields 'D' when today is on or after
        // datumZabranaDo, and 'N' otherwise. A null end date is replaced by a far-future date, so
        // an open-ended prohibition gives 'N'. For example, an end date of yesterday gives 'D'.
        zabranaIstekla = new CharField(this, "zabranaIstekla", "", "", 1, 1, false, true);
        zabranaIstekla.setSqlExpressionSubquery("(CASE WHEN TODAY >= NVL (--table--.datumZabranaDo, '31.12.9999') THEN 'D' ELSE 'N' END)");
        addWrapperField(zabranaIstekla);

		// Called only after every field, including the computed one, has been added.
		setReferences();

		// order by need to be set manually!
		this.setDefaultOrderBy();
	}

    public ZabranaStudWrapper(String name)
    {
        this(name, null, null, null, null);
    }

    public ZabranaStudWrapper(RowWrapperExpandConstraint expandConstraint)
    {
        this("zabranaStud", null, null, null, expandConstraint);
    }

    /**
     * All convenience constructors use the name "zabranaStud". Any argument they lack is passed as
     * null.
     */
    public ZabranaStudWrapper() { this("zabranaStud", null, null, null, null); }

    public ZabranaStudWrapper(DatabaseToolkit toolkit, Connection connection)
    {
        this("zabranaStud", null, toolkit, connection, null);
    }

    public ZabranaStudWrapper(DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint)
    {
        this("zabranaStud", null, toolkit, connection, expandConstraint);
    }

    /**
     * Different set of table names for studentska and pds databases.
     * 
     * @see hr.fer.zpm.db.wrapper.RowWrapper#setTableNames()
     */
    public void setTableNames() {
		// The two checks are independent. A dbModel other than "pds" or "studentska" leaves the
		// names from ZabranaStudTable unchanged.
		if(dbModel.equals("pds")) {
			table.setSelectName("zabranaStudZaPDS");		
			table.setInsertName("zabranaStudZaPDS");
			table.setUpdateName("zabranaStudZaPDS");		
			table.setDeleteName("zabranaStudZaPDS");		
		} 
		if(dbModel.equals("studentska")) {
			table.setSelectName("zabranaStudZaSiS");		
			table.setInsertName("zabranaStudZaSiS");
			table.setUpdateName("zabranaStudZaSiS");		
			table.setDeleteName("zabranaStudZaSiS");		
		}
    }

	/**
	 * setTableNames runs in the constructor, so a new value affects only wrappers created
	 * afterwards.
	 */
	public static void setDbModel(String dbModel)
	{
		ZabranaStudWrapper.dbModel = dbModel;
	}

	public static String getDbModel()
	{
		return dbModel;
	}
}
