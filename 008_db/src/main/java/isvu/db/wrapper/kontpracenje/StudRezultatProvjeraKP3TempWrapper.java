/*
 * Maps one row of the temporary table _studRezultatProvjeraKP3Temp. For one JMBAG and one
 * sifVrProvjera, the row holds fifteen pairs of brojBodProvjera and rbrOdrzProvjera columns,
 * numbered 1 to 15. sumaBodStud is not read from SQL; fillUnboundWrapperFields sets it in Java
 * from the fifteen point columns. stud is the only parent.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.kontpracenje.StudRezultatProvjeraKP3TempTable;
import isvu.db.wrapper.basic.StudWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table _studRezultatProvjeraKP3Temp.
 */
public class StudRezultatProvjeraKP3TempWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public CharField JMBAG;
	public SmallintField sifVrProvjera;
	public DecimalField brojBodProvjera1;
	public SmallintField rbrOdrzProvjera1;
	public DecimalField brojBodProvjera2;
	public SmallintField rbrOdrzProvjera2;
	public DecimalField brojBodProvjera3;
	public SmallintField rbrOdrzProvjera3;
	public DecimalField brojBodProvjera4;
	public SmallintField rbrOdrzProvjera4;
	public DecimalField brojBodProvjera5;
	public SmallintField rbrOdrzProvjera5;
	public DecimalField brojBodProvjera6;
	public SmallintField rbrOdrzProvjera6;
	public DecimalField brojBodProvjera7;
	public SmallintField rbrOdrzProvjera7;
	public DecimalField brojBodProvjera8;
	public SmallintField rbrOdrzProvjera8;
	public DecimalField brojBodProvjera9;
	public SmallintField rbrOdrzProvjera9;
	public DecimalField brojBodProvjera10;
	public SmallintField rbrOdrzProvjera10;
	public DecimalField brojBodProvjera11;
	public SmallintField rbrOdrzProvjera11;
	public DecimalField brojBodProvjera12;
	public SmallintField rbrOdrzProvjera12;
	public DecimalField brojBodProvjera13;
	public SmallintField rbrOdrzProvjera13;
	public DecimalField brojBodProvjera14;
	public SmallintField rbrOdrzProvjera14;
	public DecimalField brojBodProvjera15;
	public SmallintField rbrOdrzProvjera15;
	public DecimalField sumaBodStud;

	public StudWrapper stud;

	public StudRezultatProvjeraKP3TempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudRezultatProvjeraKP3TempTable());

		// not a column: the results screen selects the points alone and sorts by their sum after the fetch
		sumaBodStud = new DecimalField(this, "sumaBodStud", "", "", "#####0.00", 8, 2, false, true);
		addWrapperField(sumaBodStud);

		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudRezultatProvjeraKP3TempStud");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudRezultatProvjeraKP3TempWrapper(String name) {
		this(name, null, null, null, null);
	}

	public StudRezultatProvjeraKP3TempWrapper(RowWrapperExpandConstraint constraint) {
		this("studRezultatProvjeraKP3Temp", null, null, null, constraint);
	}

	public StudRezultatProvjeraKP3TempWrapper() {
		this("studRezultatProvjeraKP3Temp", null, null, null, null);
	}

	public StudRezultatProvjeraKP3TempWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("studRezultatProvjeraKP3Temp", null, toolkit, connection, null);
	}

	/** the student's points of all the checks, summed */
	public void fillUnboundWrapperFields() throws SQLException {
		// Starts at 0, so a row with all fifteen point columns NULL gets sumaBodStud 0, not NULL.
		double suma = 0;
		// The bound 15 matches the fifteen numbered fields, and each field is found by building
		// its name, so this loop and the field names must change together.
		for (int i = 1; i <= 15; i++) {
			DecimalField bodovi = (DecimalField) getWrapperField("brojBodProvjera" + i);
			// A NULL point column counts as 0, so a student with only some checks filled still
			// gets a sum. For example, 12.5, NULL and 7.0 in the first three columns, with the
			// rest NULL, give 19.5.
			suma += bodovi.isNull() ? 0 : bodovi.getDoubleValue();
		}
		// The sum is kept in a double, so decimal points may pick up binary rounding: 0.1 plus 0.2
		// becomes 0.30000000000000004 before the field receives it.
		sumaBodStud.setValue(suma);
	}
}
