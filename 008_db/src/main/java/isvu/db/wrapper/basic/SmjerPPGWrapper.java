/*
 * Maps rows of the track-to-scientific-area table onto typed fields and can attach the scientific
 * area and track wrappers as parents. A static model setting shared by all instances decides, at
 * construction time, which view the wrapper reads from. After that the constructor expands the
 * allowed parents, sets up the QBE manager and references, and sets the default order. The other
 * constructors only delegate with a default name or nulls.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SmjerPPGTable;

import java.sql.Connection;

public class SmjerPPGWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public IntegerField sifZnanstvenoPodrucje;
	public SmallintField akGodinaOd;
	public SmallintField akGodinaDo;
	
	
	/**
	 * vrZnanstvenoPodrucje is never assigned in this class, so it stays null here.
	 */
	public VrZnanstvenoPodrucjeWrapper vrZnanstvenoPodrucje;
	public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;
	public SmjerWrapper smjer;
	
	public static final String  STUDENTSKA	=	"studentska";
	public static final String  PDS			=	"pds";
	/**
	 * This is static, so one value holds for every instance in the process, and it starts as
	 * STUDENTSKA.
	 */
	protected static String dbModel = STUDENTSKA;
	
	

	
	// ---------------------------- konstruktori -------------------------
	
	
	public SmjerPPGWrapper(String name, RowWrapper childWrapper,
			DatabaseToolkit tools, Connection con,
			RowWrapperExpandConstraint expandConstraint) {
		super(name);
		setDatabaseToolkitAndConnection(tools, con);
		setChildWrapper(childWrapper);
		setTable(new SmjerPPGTable());
		
		// pogled za citanje ovisi o modelu baze
		if (dbModel.equals(STUDENTSKA ))
			table.setSelectName("smjerPPGZaSiS");
		else if (dbModel.equals(PDS))
			table.setSelectName("smjerPPGZaPDS");
		
		
		// The parent is built only if the "znanstvenoPodrucje" key passes the expand constraint,
		// and otherwise the field stays null.
		if( continueExpand("znanstvenoPodrucje", expandConstraint) ){
			znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper ( "znanstvenoPodrucje",
					this,
					tools,
					con,
					expandConstraint );
			
			addParentWrapper( znanstvenoPodrucje,
					"fkSmjerPPGZnanstvenoPodrucje" );
		}
		if( continueExpand("smjer", expandConstraint) ){
			smjer = new SmjerWrapper ( "smjer",
					this,
					tools,
					con,
					expandConstraint );
			
			addParentWrapper( smjer,
					"fkSmjerPPGSmjer" );
		}
		// The QBE manager and references come after both parents, so they see the expanded
		// wrappers.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}
	
	public SmjerPPGWrapper(String name)
	{
		this(name, null, null, null, null);
	}

	public SmjerPPGWrapper(RowWrapperExpandConstraint ec)
	{
		this("smjerPPG", null, null, null, ec);
	}

	public SmjerPPGWrapper()
	{
		this("smjerPPG", null, null, null, null);
	}

	public SmjerPPGWrapper(DatabaseToolkit tools, Connection con)
	{
		this("smjerPPG", null, tools, con, null);
	}

	public SmjerPPGWrapper(DatabaseToolkit tools, Connection con,
			RowWrapperExpandConstraint ec)
	{
		this("smjerPPG", null, tools, con, ec);
	}
	
	/**
	 * The new model takes effect only for wrappers constructed afterwards, because the view is
	 * chosen once in the constructor.
	 */
	public static void setDbModel( String dbm ){ dbModel = dbm; }
	public static String getDbModel(){ return dbModel; }
	
	
}   // class SmjerPPGWrapper
