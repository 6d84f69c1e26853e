/*
 * Maps held-teaching records and adds derived columns: the date, hour and minute of
 * vrijemeOdrzavanja, the number of assigned students, the number of present students and their
 * ratio. The static dbModel chooses the view names used for select, insert, update and delete, and
 * it applies to every wrapper built after it is changed. On insert and update, the date, hour and
 * minute fields are first combined back into vrijemeOdrzavanja. Insert then calls a stored
 * procedure with the new serial and the course fields, which the caller must set through their
 * setters beforehand.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.nasplan.OdrzanaNastavaTable;
import isvu.db.wrapper.DirectPermissions;
import isvu.db.wrapper.basic.DvoranaWrapper;
import isvu.db.wrapper.basic.KategorijaNastavaWrapper;
import isvu.db.wrapper.basic.VrNastVUWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Row wrapper for a held teaching session, with computed and procedure-backed fields layered on
 * top of the mapped table.
 */
public class OdrzanaNastavaWrapper extends RowWrapper implements DirectPermissions
{
	// Fields:
	public IntegerField sifOdrzanaNastava;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField akGodina2;
	public SmallintField akGodinaIzvKom;
	public SmallintField rbrElUstNast;
	public CharField oznElUstNast;
	public CharField oznVrNast;
	public TimestampField vrijemeOdrzavanja;
	public DecimalField trajanjeNastave;
	public SmallintField rbrTjedan;
	public IntegerField sifDvorana;
	public CharField opisMjesto;
	public SmallintField sifKategorijaNastava;
	public CharField oznENastava;
	public CharField oznIsplacenaSredstva;
	public CharField origNastava;
	public CharField napomena;
	public DateField datumOdrzavanja;
	public SmallintField satOdrzavanja;
	public SmallintField minutaOdrzavanja;
	public SmallintField rasporedjenoStud;
	public SmallintField prisutnoStud;
	public DecimalField postotak;
	public VrNastVUWrapper vrNastVU;
	public TjedanNastavaWrapper tjedanNastava;
	public DvoranaWrapper dvorana;
	public KategorijaNastavaWrapper kategorijaNastava;
	public GrupaZaNastPredGlavaWrapper grupaZaNastPredGlava;
	
	/**
	 * These three course keys are not table columns of this wrapper; they are passed only to
	 * insertPredZaOdrzanaNastava and stay null until their setters are called.
	 */
	private WrapperField sifPred;
	private WrapperField rbrIzvedba;
	private WrapperField rbrKompIzvPred;
	/**
	 * Sent to the insert procedure as 1 when true and 0 when false; it defaults to 1.
	 */
	private boolean dodajEkvivalente = true;
	
  // Macro:
  public OdrzanaNastavaWrapper(String nameArg, RowWrapper childArg,
    DatabaseToolkit databaseToolkitArg, Connection sharedConnectionArg,
    RowWrapperExpandConstraint rowWrapperExpandConstraintArg)
  {
    super(nameArg);
    setDatabaseToolkitAndConnection(databaseToolkitArg, sharedConnectionArg);
    setChildWrapper(childArg);
    setTable(new OdrzanaNastavaTable());
		
		// Runs during construction, so the view names depend on dbModel at the moment this
		// constructor runs.
		setTableNames();

    // 1:N parents:
    if (continueExpand("vrNastVU", rowWrapperExpandConstraintArg))
    {
      // Each parent below is built only if continueExpand allows it; rasporedjenoStud's expression
      // refers to grupaZaNastPredGlava columns by that name.
      vrNastVU = new VrNastVUWrapper("vrNastVU", this, databaseToolkitArg, sharedConnectionArg, rowWrapperExpandConstraintArg);
      addParentWrapper(vrNastVU, "fkOdrzanaNastavaVrNastVU");
    }
    if (continueExpand("tjedanNastava", rowWrapperExpandConstraintArg))
    {
      tjedanNastava = new TjedanNastavaWrapper("tjedanNastava", this, databaseToolkitArg, sharedConnectionArg, rowWrapperExpandConstraintArg);
      addParentWrapper(tjedanNastava, "fkOdrzanaNastavaTjedanNastava");
    }
    if (continueExpand("dvorana", rowWrapperExpandConstraintArg))
    {
      dvorana = new DvoranaWrapper("dvorana", this, databaseToolkitArg, sharedConnectionArg, rowWrapperExpandConstraintArg);
      addParentWrapper(dvorana, "fkOdrzanaNastavaDvorana");
    }
    if (continueExpand("kategorijaNastava", rowWrapperExpandConstraintArg))
    {
      kategorijaNastava = new KategorijaNastavaWrapper("kategorijaNastava", this, databaseToolkitArg, sharedConnectionArg, rowWrapperExpandConstraintArg);
      addParentWrapper(kategorijaNastava, "fkOdrzanaNastavaKategorijaNastava");
    }
    if (continueExpand("grupaZaNastPredGlava", rowWrapperExpandConstraintArg))
    {
      grupaZaNastPredGlava = new GrupaZaNastPredGlavaWrapper("grupaZaNastPredGlava", this, databaseToolkitArg, sharedConnectionArg, rowWrapperExpandConstraintArg);
      addParentWrapper(grupaZaNastPredGlava, "fkOdrzanaNastavaGrupaZNPGlava");
    }

    // Declared here with no SQL expression, so its value comes from elsewhere and not from this
    // constructor.
    akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 4, false, true);
    addWrapperField(akGodina2);
    datumOdrzavanja = new DateField(this, "datumOdrzavanja", "", "", "dd.MM.yyyy", false);
    addWrapperField(datumOdrzavanja);
    // The date is derived in SQL from vrijemeOdrzavanja; setUnvisibleFields later rebuilds
    // vrijemeOdrzavanja from this field.
    datumOdrzavanja.setSqlExpressionSubquery("DATE(--table--.vrijemeOdrzavanja)");
    satOdrzavanja = new SmallintField(this, "satOdrzavanja", "", "", "#0", 2, false, false);
    // Takes the hour part of vrijemeOdrzavanja, formats it with '%H' and casts it to SMALLINT,
    // giving 0 to 23.
    satOdrzavanja.setSqlExpressionSubquery("to_char(extend (--table--.vrijemeOdrzavanja, hour to hour),'%H')::SMALLINT");
    addWrapperField(satOdrzavanja);
    minutaOdrzavanja = new SmallintField(this, "minutaOdrzavanja", "", "", "#0", 2, false, false);
    // Same as the hour field, but for the minute part, giving 0 to 59.
    minutaOdrzavanja.setSqlExpressionSubquery("to_char(extend (--table--.vrijemeOdrzavanja, minute to minute),'%M')::SMALLINT");
    addWrapperField(minutaOdrzavanja);
    rasporedjenoStud = new SmallintField(this, "rasporedjenoStud", "", "", "###0", 4, false, true);
    // Calls the database routine with this row's key and the three course keys of the joined
    // group.
    rasporedjenoStud.setSqlExpressionProcedure("getBrojRasporedjenihStudenata (--table--.sifOdrzanaNastava,  grupaZaNastPredGlava.sifPred, grupaZaNastPredGlava.rbrIzvedba, grupaZaNastPredGlava.rbrKompIzvPred)");
    addWrapperField(rasporedjenoStud);
    // This instance is used only to get its select table name for the subquery below.
    OdrzanaNastavaStudTerminalWrapper onstw = new OdrzanaNastavaStudTerminalWrapper();
    prisutnoStud = new SmallintField(this, "prisutnoStud", "", "", "###0", 4, false, true);
		// A correlated count of attendance rows that share this sifOdrzanaNastava, giving 0 when
		// there are none.
		prisutnoStud.setSqlExpressionSubquery(
			"(SELECT COUNT(*) FROM " + onstw.getTableSelectName() + 
			" os WHERE os.sifOdrzanaNastava = --table--.sifOdrzanaNastava)"
		);
		addWrapperField(prisutnoStud);
		// Has no SQL expression; fillUnboundWrapperFields computes it from the two counts.
		postotak = new DecimalField(this, "postotak", "", "", "###.#%", 6, 1, true, true);
		addWrapperField(postotak);

    setQBEManager(new QBEManager(this));
    setReferences();
    // Results are ordered by the session timestamp only.
    setOrderBy(new WrapperField[] {vrijemeOdrzavanja});
  }
   
	/**
	 * Sets postotak to present divided by assigned when both are non-null and above zero, and to
	 * 0.0 otherwise.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!prisutnoStud.isNull() && 
			prisutnoStud.getDoubleValue() > 0 && 
			!rasporedjenoStud.isNull() &&
			rasporedjenoStud.getDoubleValue() > 0) {
			// For example, 15 present and 20 assigned gives 0.75.
			postotak.setValue(prisutnoStud.getDoubleValue()/
				rasporedjenoStud.getDoubleValue());
		} else {
			postotak.setValue(0.0);
		}
	}
	
	/**
	 * Copies the editable date, hour and minute into vrijemeOdrzavanja and sets oznElUstNast to
	 * the fixed value "S".
	 */
	public void setUnvisibleFields() {
		// The Timestamp constructor takes years counted from 1900 and months starting at 0, so
		// month 3 from datumOdrzavanja is passed as 2; seconds and nanoseconds are 0.
		Timestamp timeStamp = new Timestamp(
			this.datumOdrzavanja.getYear()-1900, 
			this.datumOdrzavanja.getMonth()-1, 
			this.datumOdrzavanja.getDay(), 
			this.satOdrzavanja.getIntValue(),
			this.minutaOdrzavanja.getIntValue(),
			0,
			0);
		this.vrijemeOdrzavanja.setValue(timeStamp);
		this.oznElUstNast.setValue("S");
	}
   
	@Override
	public void insert() throws SQLException {
		// Must run before super.insert so the rebuilt timestamp and oznElUstNast are written with
		// the row.
		setUnvisibleFields();
		super.insert();
		// The serial key created by the insert just done, which the procedure needs to link the
		// course to this row.
		int sifOdrzanaNastava = getLastSerialInserted();
		// The three course fields are read without null checks, so setSifPred, setRbrIzvedba and
		// setRbrKompIzvPred must all be called before insert.
		DbStatement.executeUpdateAndRelease(
				"EXECUTE PROCEDURE insertPredZaOdrzanaNastava(" +
				sifOdrzanaNastava + ", " + 
				this.sifVU.getQuotedFormatted() + ", " + 
				this.sifPred.getQuotedFormatted() + ", " + 
				this.rbrIzvedba.getQuotedFormatted() + ", " + 
				this.rbrKompIzvPred.getQuotedFormatted() + ", " + 
				(isDodajEkvivalente()?"1":"0") +
				")");
	}
  
	@Override
	public int update() throws SQLException {
		// The timestamp is rebuilt before updating, so changes made to the date, hour or minute
		// are what get stored.
		setUnvisibleFields();
		return super.update();
	}
 
  /**
   * Each short constructor delegates to the main one, using "odrzanaNastava" as the default name
   * and null for the parts it omits.
   */
  public OdrzanaNastavaWrapper(String nameArg) { this(nameArg, null, null, null, null); }
  public OdrzanaNastavaWrapper(RowWrapperExpandConstraint rowWrapperExpandConstraintArg) { this("odrzanaNastava", null, null, null, rowWrapperExpandConstraintArg); }
  public OdrzanaNastavaWrapper() { this("odrzanaNastava", null, null, null, null); }
  public OdrzanaNastavaWrapper(DatabaseToolkit aDatabaseToolkit, Connection sharedConnectionArg) { this("odrzanaNastava", null, aDatabaseToolkit, sharedConnectionArg, null); }
  public OdrzanaNastavaWrapper(DatabaseToolkit aDatabaseToolkit, Connection sharedConnectionArg, RowWrapperExpandConstraint rowWrapperExpandConstraintArg) { this("odrzanaNastava", null, aDatabaseToolkit, sharedConnectionArg, rowWrapperExpandConstraintArg); }

	/**
	 * Static and shared by all instances; any value other than "zavodska" or "pds" leaves the
	 * table's own names unchanged.
	 */
	protected static String dbModel = "studentska";

	/**
	 * Affects only wrappers constructed afterwards, because setTableNames runs in the constructor.
	 */
	public static void setDbModel(String dbModel) {
		OdrzanaNastavaWrapper.dbModel = dbModel;
	}

	public static String getDbModel() {
		return dbModel;
	}

	@Override
	public void setTableNames() {
		// Here inserts go to odrzanaNastavaZaVU, while select, update and delete use
		// odrzanaNastavaZaZav.
		if (dbModel.equals("zavodska")) {
			table.setSelectName("odrzanaNastavaZaZav");
			table.setInsertName("odrzanaNastavaZaVU");
			table.setUpdateName("odrzanaNastavaZaZav");
			table.setDeleteName("odrzanaNastavaZaZav");
		}
		// Here select and insert use odrzanaNastavaZaVU, while update and delete use
		// odrzanaNastavaZaPds.
		if (dbModel.equals("pds")) {
			table.setSelectName("odrzanaNastavaZaVU");
			table.setInsertName("odrzanaNastavaZaVU");
			table.setUpdateName("odrzanaNastavaZaPds");
			table.setDeleteName("odrzanaNastavaZaPds");			
		}
	}


	public WrapperField getSifPred() {
		return sifPred;
	}


	public void setSifPred(WrapperField sifPred) {
		this.sifPred = sifPred;
	}


	public WrapperField getRbrIzvedba() {
		return rbrIzvedba;
	}


	public void setRbrIzvedba(WrapperField rbrIzvedba) {
		this.rbrIzvedba = rbrIzvedba;
	}


	public WrapperField getRbrKompIzvPred() {
		return rbrKompIzvPred;
	}


	public void setRbrKompIzvPred(WrapperField rbrKompIzvPred) {
		this.rbrKompIzvPred = rbrKompIzvPred;
	}

	public boolean isDodajEkvivalente() {
		return dodajEkvivalente;
	}

	public void setDodajEkvivalente(boolean dodajEkvivalente) {
		this.dodajEkvivalente = dodajEkvivalente;
	}	
}
