/*
 * Maps one rezultatDMsmjer row, with its programme codes, school data and point totals, onto typed
 * fields. It also maps up to two parents: smjerUpis and rezultatDM. Each parent is built only when
 * the expand constraint allows, and is registered under its foreign key name. The steps then
 * finish with QBE manager, references and default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.RezultatDMsmjerTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rezultatDMsmjer. Its parents smjerUpis, rezultatDM are built only where
 * the expand constraint allows, so each may stay null.
 */
public class RezultatDMsmjerWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrRok;
	public SmallintField sifSmjer;
	public IntegerField rbrPrijava;
	public IntegerField sifVUUpis;
	public SmallintField sifSmjerUpis;
	public SmallintField rbrIzborSmjer;
	public IntegerField sifVUSmjerUpis;
	public IntegerField sifSkola;
	public SmallintField sifStrukaZavSkola;
	public SmallintField sifProgIzobrazbe;
	public IntegerField sifVUSmjerUpis2;
	public SmallintField sifSmjerUpis2;
	public SmallintField sifPosStat;
	public SmallintField sifTemeljFinUpis;
	public SmallintField sifRazDirUpis;
	public SmallintField sifTemeljFin;
	public DecimalField bodoviSS;
	public DecimalField bodoviPostignuca;
	public DecimalField bodoviDodatno;
	public DecimalField bodoviDM;
	public DecimalField bodoviUkupno;
	public CharField plasman;

	/**
	 * smjerUpis is a SmjerWrapper given its own instance name and foreign key. That name keeps it
	 * apart from any other smjer wrapper in the same tree.
	 */
	public SmjerWrapper smjerUpis;
	public RezultatDMWrapper rezultatDM;

	/**
	 * The steps keep the usual order: toolkit and connection, child link, table, permitted
	 * parents, then QBE manager, references and default order.
	 */
	public RezultatDMsmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezultatDMsmjerTable());

		if (continueExpand("smjerUpis", constraint)) {
			smjerUpis = new SmjerWrapper("smjerUpis", this, toolkit, connection, constraint);
			addParentWrapper(smjerUpis, "fkRezultatDMsmjerSmjerUpis");
		}
		// RezultatDMWrapper is not imported, so this is the class in this same package. When
		// built, it carries akGodina2 and datUpisVU along with the basic fields.
		if (continueExpand("rezultatDM", constraint)) {
			rezultatDM = new RezultatDMWrapper("rezultatDM", this, toolkit, connection, constraint);
			addParentWrapper(rezultatDM, "fkRezultatDMsmjerRezultatDM");
		}

		// This runs after both parents are registered and must stay below any new parent.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only top-level form. It passes a null constraint, so which parents get built depends on
	 * how continueExpand treats null.
	 */
	public RezultatDMsmjerWrapper() {
		this("rezultatDMsmjer", null, null, null, null);
	}
}
