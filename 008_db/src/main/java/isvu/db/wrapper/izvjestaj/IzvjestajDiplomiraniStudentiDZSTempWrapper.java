/*
 * Describes one row of izvjestajDiplomiraniStudentiDZSTemp as plain columns, with no parent
 * wrappers and no computed fields. Codes, names and descriptive text sit side by side in one flat
 * row. The constructor registers the table and then sets up query-by-example, references and
 * default order.
 */
package isvu.db.wrapper.izvjestaj;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.izvjestaj.IzvjestajDiplomiraniStudentiDZSTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvjestajDiplomiraniStudentiDZSTemp.
 */
public class IzvjestajDiplomiraniStudentiDZSTempWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifOpcinaDZSVU;
	public IntegerField sifSmjer1;
	/**
	 * sifSmjer2 is a SmallintField, while sifSmjer1 is an IntegerField, so the two must be read
	 * with different accessors.
	 */
	public SmallintField sifSmjer2;
	public SmallintField sifRazStudij;
	public IntegerField sifSpol;
	public IntegerField sifNaseljeDZSPreb;
	public IntegerField sifDrzavaDZSPreb;
	public SmallintField sifNarod;
	public IntegerField sifDrzavaDZSSkola;
	public IntegerField sifMobilnostDZS;
	public IntegerField sifDrzavaMobilnostDZS;
	public IntegerField pkey;
	public SmallintField godinaDiplomiranja;
	public CharField nazOpcinaDZS;
	public CharField nazSmjer1;
	public CharField nazSmjer2;
	public CharField nazivRazinaStudija;
	/**
	 * godinaUpisa and godRod are CharFields, unlike the numeric godinaDiplomiranja, so they hold
	 * and compare as text.
	 */
	public CharField godinaUpisa;
	public CharField prviPutDiplomirali;
	public CharField imePrezStud;
	public CharField OIB;
	public CharField godRod;
	public CharField mjestoRodjenjaDZS;
	public CharField nazivMjestoDZSPreb;
	public CharField nazDrzavaDZSPreb;
	public CharField oznDrzavlj;
	public CharField nazNarod;
	public CharField nacinStudiranja;
	public CharField mobilnost;
	public CharField nazProgramLL;
	public CharField nazDrzavaMobilnostDZS;

	public IzvjestajDiplomiraniStudentiDZSTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvjestajDiplomiraniStudentiDZSTempTable());

		// Nothing is added before these calls, so they see only the table's own columns.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper with no child, toolkit, connection or constraint; no parent is ever
	 * expanded.
	 */
	public IzvjestajDiplomiraniStudentiDZSTempWrapper() {
		this("izvjestajDiplomiraniStudentiDZSTemp", null, null, null, null);
	}
}
