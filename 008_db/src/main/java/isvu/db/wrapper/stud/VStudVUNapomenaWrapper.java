package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.stud.VStudVUNapomenaTable;
import isvu.db.wrapper.DirectPermissions;
import isvu.db.wrapper.basic.NapomenaWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * This class queries view vStudVUNapomena. 
 * 
 * @see hr.fer.zpm.db.wrapper.RowWrapper
 * @see isvu.db.wrapper.DirectPermissions
 */
public class VStudVUNapomenaWrapper extends RowWrapper implements DirectPermissions
	
{
	/**
	 * Plain view columns are created by setReferences(); only the derived and parent fields below
	 * are assigned explicitly in this constructor.
	 */
	public CharField loginIzmjena;
	public TimestampField vrijemeIzmjena;
	public IntegerField sifNapomena;
	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public IntegerField sifUpGod;
	public CharField tekstNapomena;
	public CharField loginUnos;
	public TimestampField vrijemeUnos;
	public CharField loginUnosZaPrikaz;
	public CharField loginIzmjenaZaPrikaz;
	public StudVUWrapper studVU;
	public isvu.db.wrapper.basic.StudStudijVUWrapper studStudijVU;
	public isvu.db.wrapper.basic.UpisGodineWrapper upisGodine;
	/**
	 * Helper wrappers for the two base tables behind the view; they are rebuilt by the reset
	 * methods before every insert or delete.
	 */
	StudVUNapomenaWrapper studVUNapomenaWrapper;
	NapomenaWrapper napomenaWrapper;
	
		/**
		 * Accepted values for dbModel; any value other than PDS selects the SiS view names in
		 * setTableNames().
		 */
		public static final String STUDENTSKA = "studentska";
	public static final String PDS = "pds";
	/**
	 * Static and shared by all instances, so setDbModel() affects only wrappers constructed
	 * afterwards.
	 */
	protected static String dbModel = STUDENTSKA;

	/**
     * Creates an instance of this wrapper.
     * You can specify a name of this Wrapper which is needed if a complex expanding takes place!
     * 
     * @param name     the name of the wrapper
     * @param childWrapper  the child wrapper that caused this wrapper to be expanded, <code>null</code>
     * 						means that no child wrapper caused this wrapper to be expanded;
     * 						it should be passed a valid value only when this wrapper
     * 						expands on its own (i.e. it is created by a call like
     * 						<code>ChildWrapper.setParentWrapper(new ThisWrapper("")</code>;
     *          			it should be passed <code>null</code> when the childWrapper sets
     *          			itself as the parent wrapper of this wrapper
     *          			(i.e. it is created by a call like
     *          			<code>new ThisWrapper("").setParentWrapper(ChildWrapper)</code>).
     * @param toolkit  the database toolkit that is used to work with database
     * @param connection the connection to database that has to be released when operation is completed
     * @param expandConstraint controls the expanding of this wrapper
     */
    public VStudVUNapomenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint)
    {
        super(name);
        setDatabaseToolkitAndConnection(toolkit, connection);
        setChildWrapper(childWrapper);
        
        setTable(new VStudVUNapomenaTable());
        // Table names must be set after setTable() because setTableNames() writes into the table
        // object just assigned.
        setTableNames();
        
        //parent tables
        if(continueExpand("studVU", expandConstraint)) {
            studVU = new StudVUWrapper("studVU", this, toolkit, connection, expandConstraint);
            addParentWrapper(studVU, "fkVStudVUNapomenaStudVU");
        }
        if(continueExpand("studStudijVU", expandConstraint)) {
            studStudijVU = new isvu.db.wrapper.basic.StudStudijVUWrapper("studStudijVU", this, toolkit, connection, expandConstraint);
            addParentWrapper(studStudijVU, "fkVStudVUNapomenaStudStudijVU");
        }
        if(continueExpand("upisGodine", expandConstraint)) {
            upisGodine = new isvu.db.wrapper.basic.UpisGodineWrapper("upisGodine", this, toolkit, connection, expandConstraint);
            addParentWrapper(upisGodine, "fkVStudVUNapomenaUpisGodine");
        }
		
		// Created after the parent wrappers are added, so the QBE manager is built over the whole
		// expanded tree.
		setQBEManager(new QBEManager(this)); 

		// SQL expression in the WrapperField loginUnosZaPrikaz
		loginUnosZaPrikaz = 
                new CharField(this, "loginUnosZaPrikaz", "", "", 32, 0, false, true);
		// The --table-- placeholder stands for this wrapper's table, so the displayed login is
		// computed in SQL from the stored loginUnos column.
		loginUnosZaPrikaz.setSqlExpressionProcedure("getLoginZaPrikaz(--table--.loginUnos)"); 
		addWrapperField(loginUnosZaPrikaz);
		// SQL expression in the WrapperField loginIzmjenaZaPrikaz
		loginIzmjenaZaPrikaz = 
                new CharField(this, "loginIzmjenaZaPrikaz", "", "", 32, 0, false, true);
		loginIzmjenaZaPrikaz.setSqlExpressionProcedure("getLoginZaPrikaz(--table--.loginIzmjena)"); 
		addWrapperField(loginIzmjenaZaPrikaz);

        // Runs after the computed fields are added, so references cover them as well.
        setReferences();
		
		// order by need to be set manually!
		this.setDefaultOrderBy();
	}

    public VStudVUNapomenaWrapper(String name)
    {
        this(name, null, null, null, null);
    }

    public VStudVUNapomenaWrapper(RowWrapperExpandConstraint expandConstraint)
    {
        this("vStudVUNapomena", null, null, null, expandConstraint);
    }

    public VStudVUNapomenaWrapper()
    {
        this("vStudVUNapomena", null, null, null, null);
    }

    public VStudVUNapomenaWrapper(DatabaseToolkit toolkit, Connection connection)
    {
        this("vStudVUNapomena", null, toolkit, connection, null);
    }

    public VStudVUNapomenaWrapper(DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint)
    {
        this("vStudVUNapomena", null, toolkit, connection, expandConstraint);
    }
    
    // custom methods
    
    /**
	 * This method inserts a record to the table napomena 
	 * and then to the studVUNapomena table, using the serial
	 * generated for napomena as sifNapomena.
	 * 
	 * @throws  SQLException in the case of error
	 */
    public void insert() throws SQLException {
    	// The napomena row must exist first: its generated serial becomes sifNapomena, which the
    	// link row then copies.
    	resetNapomenaWrapper();
    	getNapomenaWrapper().insert();
    	// Must precede resetStudVUNapomenaWrapper(), which copies sifNapomena when it is called;
    	// reordering would insert the link with a stale key.
    	sifNapomena.setValue(getNapomenaWrapper().getLastSerialInserted());
    	
    	resetStudVUNapomenaWrapper();
    	getStudVUNapomenaWrapper().insert();
    }
    
    /**
     * This method updates only the tekstNapomena in
     * the napomena table.
     * 
     * @return  a number of affected rows
     * @throws  SQLException in the case of error
     */
    public int update() throws SQLException {
    	// Only the text lives in napomena and can change; the key columns of the link row are
    	// never updated, so 1 or 0 reports whether the text was recorded as modified, not a
    	// database row count.
    	if(tekstNapomena.isValueModDuringModRecording()) {
        	// Rebuilds the napomenaWrapper from the current values, so no earlier insert or delete
        	// is needed.
        	resetNapomenaWrapper();
    		getNapomenaWrapper().update();
    		return 1;
    	}
    	return 0;
    }
    
    /**
     * This method deletes a napomena. 
     * 
     * It first deletes the corresponding record from the table studVUNapomena 
     * and then the record from the table napomena.
     * 
     * @return  always returns 1
     * @throws  SQLException in the case of error
     */
    public int delete() throws SQLException {
    	// The link row is deleted before the napomena row it refers to, the reverse of insert
    	// order.
    	resetStudVUNapomenaWrapper();
    	getStudVUNapomenaWrapper().delete();
    	resetNapomenaWrapper();
    	getNapomenaWrapper().delete();
    	
    	return 1;
    }

	private StudVUNapomenaWrapper getStudVUNapomenaWrapper() {
		return studVUNapomenaWrapper;
	}
    /**
     * Builds a fresh wrapper expanded only to its own table, so no parent wrappers are joined,
     * then copies the current key values into it.
     */
    public void resetStudVUNapomenaWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/studVUNapomena");
		studVUNapomenaWrapper = new StudVUNapomenaWrapper(rwec);
		setStudVUNapomenaWrapper();
    }
    private void setStudVUNapomenaWrapper() {
        // Mod recording is switched on before values are set, so each copied value counts as a
        // change for the subsequent insert or delete.
        studVUNapomenaWrapper.setModRecording(true);
        studVUNapomenaWrapper.sifNapomena.setValue(sifNapomena.getValue());
        studVUNapomenaWrapper.JMBAG.setValue(JMBAG.getValue());
        studVUNapomenaWrapper.sifVU.setValue(sifVU.getValue());
        studVUNapomenaWrapper.paralelniStudij.setValue(paralelniStudij.getValue());
        studVUNapomenaWrapper.sifUpGod.setValue(sifUpGod.getValue());
	}
	private NapomenaWrapper getNapomenaWrapper() {
		return napomenaWrapper;
	}
    public void resetNapomenaWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/napomena");
		napomenaWrapper = new NapomenaWrapper(rwec);
		setNapomenaWrapper();
    }
    private void setNapomenaWrapper() {
        napomenaWrapper.setModRecording(true);      
        napomenaWrapper.sifNapomena.setValue(sifNapomena.getValue());
        napomenaWrapper.tekstNapomena.setValue(tekstNapomena.getValue());
        napomenaWrapper.loginUnos.setValue(loginUnos.getValue());
        napomenaWrapper.vrijemeUnos.setValue(vrijemeUnos.getValue());        
        napomenaWrapper.loginIzmjena.setValue(loginIzmjena.getValue());
        napomenaWrapper.vrijemeIzmjena.setValue(vrijemeIzmjena.getValue());
        // The note's organisational unit is taken from sifVU.
        napomenaWrapper.sifOrgJed.setValue(sifVU.getValue());
        // "tabName" has to be set manually!!! 
		if(!sifUpGod.isNull() && !paralelniStudij.isNull()) {
			napomenaWrapper.tabName.setValue("upisGodine");
		}
		if(sifUpGod.isNull() && !paralelniStudij.isNull()) {
			napomenaWrapper.tabName.setValue("studStudijVU");
		}
		if(sifUpGod.isNull() && paralelniStudij.isNull()) {
			napomenaWrapper.tabName.setValue("studVU");
		}
	}
	
    /**
     * For database model PDS, it sets table names to
     * 'vStudVUNapomenaZaPDS' for table, insert, delete and update name,
     * otherwise to 'vStudVUNapomenaZaSiS'.
     */
    public void setTableNames() {
        if(dbModel.equals(PDS)) {
            table.setSelectName("vStudVUNapomenaZaPDS");
            table.setUpdateName("vStudVUNapomenaZaPDS");
            table.setDeleteName("vStudVUNapomenaZaPDS");
            table.setInsertName("vStudVUNapomenaZaPDS");
        } else {
            table.setSelectName("vStudVUNapomenaZaSiS");
            table.setUpdateName("vStudVUNapomenaZaSiS");
            table.setDeleteName("vStudVUNapomenaZaSiS");
            table.setInsertName("vStudVUNapomenaZaSiS");
        }
    }
    
    public static void setDbModel(String dbModel)
    {
        VStudVUNapomenaWrapper.dbModel = dbModel;
    }

    public static String getDbModel()
    {
        return dbModel;
    }
}
