/*
 * Binds the terminProvjeraKP table to a row wrapper with sixteen column fields and up to three
 * parents: dvorana, osoba and provjeraKP. The fields include the timestamp pair satIspitOdProvjera
 * and satIspitDoProvjera. The constructor sets the toolkit, connection, child and table. It then
 * attaches each parent the constraint allows, in that order, under its own foreign-key name,
 * passing itself as the parent's child with the shared toolkit, connection and constraint. Finally
 * it builds the QBEManager and calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.TerminProvjeraKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table terminProvjeraKP. Its parents dvorana, osoba and provjeraKP are built only
 * where the expand constraint allows, so each may stay null.
 */
public class TerminProvjeraKPWrapper extends RowWrapper {

	public IntegerField sifTerminProvjeraKP;
	public SmallintField akGodina;
	public DateField datumTerminProvjera;
	public CharField objavaRaspProvjera;
	public CharField opisMjestoProvjera;
	public CharField opisTerminProvjera;
	public CharField oznOsobaProvjera;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrOdrzProvjera;
	public SmallintField rbrVrProvjera;
	/**
	 * The start and end are TimestampFields here, while the other term wrappers keep the start
	 * hour as a CharField.
	 */
	public TimestampField satIspitDoProvjera;
	public TimestampField satIspitOdProvjera;
	public IntegerField sifDvorana;
	public IntegerField sifPred;
	public SmallintField sifVrProvjera;

	public DvoranaWrapper dvorana;
	public OsobaWrapper osoba;
	public ProvjeraKPWrapper provjeraKP;

	public TerminProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TerminProvjeraKPTable());

		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkTerminProvjeraKPDvorana");
		}
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkTerminProvjeraKPOsoba");
		}
		if (continueExpand("provjeraKP", constraint)) {
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkTerminProvjeraKPProvjeraKP");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only shortcut passes a null constraint, together with a null child, toolkit and
	 * connection.
	 */
	public TerminProvjeraKPWrapper() {
		this("terminProvjeraKP", null, null, null, null);
	}
}
