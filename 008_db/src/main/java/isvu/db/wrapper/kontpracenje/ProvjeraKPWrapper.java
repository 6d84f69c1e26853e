/*
 * Maps one provjeraKP row to its declared column fields, one computed column (akGodina2) and the
 * parent rows izvPredSemAG and vrProvjera. Each parent is joined through its named foreign key,
 * and only when the expand constraint allows it. All public constructors lead to the protected
 * one, which works in a fixed order: toolkit, connection, child and table first, then fields and
 * parents, and finally the query manager, references and default ordering. ProvjeraKP2Wrapper
 * reuses that protected constructor with its own table object.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.kontpracenje.ProvjeraKPTable;
import isvu.db.wrapper.basic.VrProvjeraWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table provjeraKP.
 */
public class ProvjeraKPWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public SmallintField sifVrProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField rbrOdrzProvjera;
	public CharField opisProvjera;
	public DateField datumProvjera;
	public DecimalField maxBrojBod;
	public CharField explPrijava;
	public CharField objavaRezProvjera;
	public CharField nastavnikZaRasp;
	public TimestampField vrijemePrijavaProvjeraDo;
	public TimestampField vrijemeOdjavaProvjeraDo;
	public SmallintField akGodina2;

	public IzvPredSemAGWrapper izvPredSemAG;
	public VrProvjeraWrapper vrProvjera;

	public ProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		this(name, childWrapper, toolkit, connection, constraint, new ProvjeraKPTable());
	}

	/**
	 * For a wrapper of provjeraKP through another table class with the same columns and keys, as
	 * the check screens of the second form have.
	 */
	protected ProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint, DbTable table) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		// The table is set before any field or parent is added, because the subqueries below refer
		// to it through --table--.
		setTable(table);

		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 4, false, true);
		// Computed in SQL from the row's own akGodina. A row with akGodina 100 reads 101, and a
		// NULL akGodina reads NULL.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		addWrapperField(akGodina2);

		// The parent receives the same constraint object and calls continueExpand again for its
		// own parents, so one constraint decides how deep the whole chain is built. A parent
		// refused here stays null.
		if (continueExpand("izvPredSemAG", constraint)) {
			izvPredSemAG = new IzvPredSemAGWrapper("izvPredSemAG", this, toolkit, connection, constraint);
			addParentWrapper(izvPredSemAG, "fkProvjeraKPIzvPredSemAG");
		}

		if (continueExpand("vrProvjera", constraint)) {
			vrProvjera = new VrProvjeraWrapper("vrProvjera", this, toolkit, connection, constraint);
			addParentWrapper(vrProvjera, "fkProvjeraKPVrProvjera");
		}

		// These three calls run last, after every field and parent is in place, here and in every
		// wrapper of this package.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ProvjeraKPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public ProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		this("provjeraKP", null, null, null, constraint);
	}

	public ProvjeraKPWrapper() {
		this("provjeraKP", null, null, null, null);
	}

	public ProvjeraKPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("provjeraKP", null, toolkit, connection, null);
	}
}
